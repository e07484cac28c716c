/*
 * Asks the server for the unread-message count and passes it to the view. getMessageCount posts
 * the view's getParamentersCount and parses the reply as a MessageCountBean. A code of 0 goes to
 * excuteSuccessCountCallBack. Any other code, an HTTP error or an unparseable body goes to
 * excuteFailedCallBack. No progress indicator is touched, so the view sees only the result
 * callbacks.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.IndexActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MessageCountBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * Asks the count of unread messages for the main activity.
 */
public class IndexActivityPresenter {
    private IndexActivityView mIndexActivityView;

    public IndexActivityPresenter(IndexActivityView mIndexActivityView) {
        this.mIndexActivityView = mIndexActivityView;
    }

    public void getMessageCount() {
        HttpUtil.post("http://api.movieapp.example/sns/noread", mIndexActivityView.getParamentersCount(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                JsonLog.printJson("noread", result, getRequestURI().toString());
                MessageCountBean countBean = HttpUtil.fromJson(result, MessageCountBean.class);
                // A body that does not parse is handed to onFailure with a JsonParseException
                // whose message is the raw body, which that method then logs.
                if (countBean == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                if (countBean.getCode() == 0) {
                    mIndexActivityView.excuteSuccessCountCallBack(countBean);
                } else {
                    CallBackVo callBackVo = new CallBackVo();
                    callBackVo.setCode(countBean.getCode());
                    callBackVo.setMessage(countBean.getMessage());
                    callBackVo.setData(null);
                    mIndexActivityView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Logs the throwable's message rather than the status. The view always gets code
                // 404 here, so the real cause shows only in the log.
                LogUtil.i("noread", "-----------------" + throwable.getMessage());
                CallBackVo callBackVo = new CallBackVo();
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mIndexActivityView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
