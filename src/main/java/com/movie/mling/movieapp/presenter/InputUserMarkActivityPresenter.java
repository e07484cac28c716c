/*
 * putUserMark shows progress and posts the view's getParamenters. It relies on onFinish alone to
 * close progress, since the handler calls that after onSuccess or onFailure. The reply is read as
 * a plain CallBackVo. Code 0 hands that same object to excuteSuccessCallBack. Any other code is
 * copied into a fresh CallBackVo with no data. Transport and parse failures become code 404.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.InputUserMarkActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * Saves the user's note on a work (service/userMark) with the view's parameters.
 */
public class InputUserMarkActivityPresenter {
    private InputUserMarkActivityView mInputUserMarkActivityView;

    public InputUserMarkActivityPresenter(InputUserMarkActivityView mInputUserMarkActivityView) {
        this.mInputUserMarkActivityView = mInputUserMarkActivityView;
    }

    //保存备注
    public void putUserMark() {
        mInputUserMarkActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/userMark", mInputUserMarkActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // This is the only place progress closes. It covers both outcomes, including the
                // parse-failure path, where onSuccess calls onFailure.
                mInputUserMarkActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String message = new String(responseBody);
                LogUtil.i("putUserInfo", message);
                JsonLog.printJson("putUserInfo", message, getRequestURI().toString());
                // The reply is expected to carry just code and message, so it is parsed straight
                // into CallBackVo and the parsed object itself goes to the success callback.
                CallBackVo vo = HttpUtil.fromJson(message, CallBackVo.class);
                if (vo == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (vo.getCode() == 0) {
                    mInputUserMarkActivityView.excuteSuccessCallBack(vo);
                } else {
                    // A new object is built so that any data the server sent is dropped, and the
                    // view sees only code and message.
                    CallBackVo failed = new CallBackVo();
                    failed.setCode(vo.getCode());
                    failed.setMessage(vo.getMessage());
                    failed.setData(null);
                    mInputUserMarkActivityView.excuteFailedCallBack(failed);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                CallBackVo vo = new CallBackVo();
                // 404 here marks any transport error or unparseable reply, not just an HTTP 404.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mInputUserMarkActivityView.excuteFailedCallBack(vo);
            }
        });
    }
}
