/*
 * Fetches the rebo list from the movie API and passes the result to the view given at
 * construction. getList posts the view's rebo parameters to the fixed base URL plus the path, and
 * the reply is parsed into HotStaffBean. Code 0 goes to the rebo success callback, while every
 * other outcome reaches the shared failure callback.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.ReboFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.HotStaffBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class ActorReboFragmentPresenter {

    private ReboFragmentView mReboFragmentView;

    public ActorReboFragmentPresenter(ReboFragmentView reboFragmentView) {
        mReboFragmentView = reboFragmentView;
    }


    public void getList(String path) {
        // Progress is shown before posting and again when the library fires onStart, so the view
        // may get two show calls per request.
        mReboFragmentView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + path,mReboFragmentView.getReboParamenters(),  new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mReboFragmentView.showProgress();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                mReboFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo-rebo", result, getRequestURI().toString());
                mReboFragmentView.closeProgress();
                HotStaffBean beans = HttpUtil.fromJson(result, HotStaffBean.class);
                if (beans == null) {
                    // Re-entering onFailure with a JsonParseException turns a body that does not
                    // parse into the same fixed failure as a transport error.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    // An empty string fills the second argument, as getList takes no
                    // caller-supplied type to hand back.
                    mReboFragmentView.excuteSuccessReboCallBack(beans, "");
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mReboFragmentView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mReboFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // The failure code and message are fixed whatever the HTTP status or thrown error
                // was; the real status and error text are only logged above.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mReboFragmentView.excuteFailedCallBack(vo);
            }
        });
    }

}
