/*
 * Fetches one profile with a single asynchronous POST to the userInfo endpoint, using the view's
 * getParamenterInfo. A UserVo with code 0 goes to excuteSuccessCallBack. Any other code, an
 * unparsable reply or a network error goes to excuteFailedCallBack as a CallBackVo.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.UserInfoPersonFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * The profile whose related people a profile's page shows.
 */
public class UserInfoPersonFragmentPresenter {

    /**
     * This is set only by the constructor and serves as both parameter source and result target.
     */
    private UserInfoPersonFragmentView mView;

    public UserInfoPersonFragmentPresenter(UserInfoPersonFragmentView view) {
        mView = view;
    }

    public void getUserInfo() {
        // showProgress runs here and again in onStart, and closeProgress runs in onSuccess or
        // onFailure and again in onFinish, so the view sees repeated calls.
        mView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/userInfo", mView.getParamenterInfo(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("UserInfoPersonFragmentPresenter", result);
                JsonLog.printJson("UserInfoPersonFragmentPresenter", result, getRequestURI().toString());
                mView.closeProgress();
                UserVo bean = HttpUtil.fromJson(result, UserVo.class);
                // A reply that cannot be parsed is sent through onFailure, so the view gets code
                // 404 and the fixed message.
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.excuteSuccessCallBack(bean);
                } else {
                    // A non-zero code reaches the view with the server's code and message and null
                    // data.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(bean.getCode());
                    vo.setMessage(bean.getMessage());
                    vo.setData(null);
                    mView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("UserInfoPersonFragmentPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // Failures report 404 regardless of the HTTP statusCode, which is only logged.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }
}
