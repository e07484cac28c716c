/*
 * login shows progress, posts the view's getParamenters and reads the reply as a UserVo. A code of
 * 0 delivers that UserVo to excuteSuccessCallBack. Any other code is passed on as a CallBackVo
 * carrying the server's code and message and no data. There is no onFinish override, so progress
 * is closed explicitly in both onSuccess and onFailure.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.LoginActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * Signs in with the account and password of the view's parameters and hands back the user.
 */
public class LoginActivityPresenter {
    private LoginActivityView mLoginActivityView;

    public LoginActivityPresenter(LoginActivityView mLoginActivityView) {
        this.mLoginActivityView = mLoginActivityView;
    }

    public void login() {
        mLoginActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/login", mLoginActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                JsonLog.printJson("login", result, getRequestURI().toString());
                // Closing before parsing means the indicator is gone even when parsing fails and
                // control moves to onFailure, which closes it a second time.
                mLoginActivityView.closeProgress();
                UserVo userVo = HttpUtil.fromJson(result, UserVo.class);
                if (userVo == null) {
                    // Re-enters onFailure with the original status. For example, a 200 reply that
                    // cannot be parsed is reported as code 404, the same as a lost connection.
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                if (userVo.getCode() == 0) {
                    mLoginActivityView.excuteSuccessCallBack(userVo);
                } else {
                    CallBackVo callBackVo = new CallBackVo();
                    callBackVo.setCode(userVo.getCode());
                    callBackVo.setMessage(userVo.getMessage());
                    callBackVo.setData(null);
                    mLoginActivityView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On the parse path the logged message is the raw reply body.
                LogUtil.i("login", "-----------------" + throwable.getMessage());
                mLoginActivityView.closeProgress();
                CallBackVo callBackVo = new CallBackVo();
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mLoginActivityView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
