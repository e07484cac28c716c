/*
 * Requests feed/digall from the movie API with the view's parameters and returns the outcome to
 * that view. getAllDigs parses the reply into FeedAllDigBean. Code 0 hands the bean to the success
 * callback, and any other code, or a body that does not parse, becomes a CallBackVo for the
 * failure callback.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FeedAllDigView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedAllDigBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FeedAllDigPresenter {
    private FeedAllDigView mFeedAllDigView;
    public FeedAllDigPresenter(FeedAllDigView feedAllDigView) {
        mFeedAllDigView = feedAllDigView;
    }


    /**
     * The endpoint is fixed, so callers choose what is fetched only through the view's
     * getParamenters.
     */
    public void getAllDigs() {
        mFeedAllDigView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + "feed/digall",mFeedAllDigView.getParamenters(),  new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedAllDigView.showProgress();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // closeProgress is reached again here after onSuccess or onFailure has already
                // called it, so it may run two or three times per request.
                mFeedAllDigView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo-alldigs", result);
                JsonLog.printJson("putUserInfo-alldigs", result, getRequestURI().toString());
                mFeedAllDigView.closeProgress();
                FeedAllDigBean beans = HttpUtil.fromJson(result, FeedAllDigBean.class);
                if (beans == null) {
                    // A null parse result is handed to onFailure with the raw body in a
                    // JsonParseException, reusing the 404 failure path.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mFeedAllDigView.excuteSuccessCallBack(beans);
                } else {
                    // For a nonzero code, e.g. code 2 with message m, the view gets a CallBackVo
                    // with code 2, message m and null data.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mFeedAllDigView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mFeedAllDigView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mFeedAllDigView.excuteFailedCallBack(vo);
            }
        });
    }

}
