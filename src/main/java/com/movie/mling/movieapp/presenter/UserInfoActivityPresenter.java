/*
 * Loads a profile from the userInfo endpoint and sends a message application to msgApply. Each is
 * one asynchronous POST whose parameters the view supplies, and both share one reply flow. The
 * JSON reply is parsed into a bean: a code of 0 goes to a success callback of its own, while any
 * other code, an unparsable reply or a network error goes to excuteFailedCallBack as a CallBackVo.
 * The only state is the view, held from construction.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.UserInfoActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * A profile and the exchange of phone or WeChat with its user; the view names the action in its parameters.
 */
public class UserInfoActivityPresenter {

    /**
     * The view both supplies request parameters and receives every result; it is assigned only in
     * the constructor, so it must be non-null before either request is made.
     */
    private UserInfoActivityView mView;

    public UserInfoActivityPresenter(UserInfoActivityView view) {
        mView = view;
    }

    public void getUserInfo() {
        // Progress is shown here and again in onStart, then closed in onSuccess or onFailure and
        // once more in onFinish, so the view's showProgress and closeProgress must tolerate
        // several calls per request.
        mView.showProgress();
        // The parameters are taken from the view now, while the request is built, so the view must
        // have them ready before this call.
        HttpUtil.post("http://api.movieapp.example/service/userInfo", mView.getParamenters(), new AsyncHttpResponseHandler() {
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
                // The body is decoded with the platform default charset before it is logged and
                // parsed.
                String result = new String(responseBody);
                LogUtil.i("UserInfoActivityPresenter", result);
                JsonLog.printJson("UserInfoActivityPresenter", result, getRequestURI().toString());
                mView.closeProgress();
                UserVo bean = HttpUtil.fromJson(result, UserVo.class);
                // A reply that yields no bean is treated as a transport failure: onFailure is
                // called directly with a JsonParseException carrying the raw text, so the view
                // gets code 404 and the fixed message, not anything the server sent.
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                // Code 0 is the only success; any other code, for example 3 with the server's
                // message, is copied into a fresh CallBackVo whose data is null.
                if (bean.getCode() == 0) {
                    mView.excuteSuccessCallBack(bean);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(bean.getCode());
                    vo.setMessage(bean.getMessage());
                    vo.setData(null);
                    mView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("UserInfoActivityPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // Every network error and every unparsable reply ends here with the same code 404
                // and fixed message. The HTTP statusCode is only logged.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }

    public void getUserMsgApply() {
        mView.showProgress();
        // This is the same flow as getUserInfo, but the reply is read as a plain CallBackVo and
        // success goes to excuteSuccessHHCallBack, so the view can tell the two successes apart.
        HttpUtil.post("http://api.movieapp.example/service/msgApply", mView.getParamenters(), new AsyncHttpResponseHandler() {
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
                LogUtil.i("UserInfoActivityPresenter", result);
                JsonLog.printJson("UserInfoActivityPresenter", result, getRequestURI().toString());
                mView.closeProgress();
                CallBackVo bean = HttpUtil.fromJson(result, CallBackVo.class);
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.excuteSuccessHHCallBack(bean);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(bean.getCode());
                    vo.setMessage(bean.getMessage());
                    vo.setData(null);
                    mView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("UserInfoActivityPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }
}
