/*
 * Lists works awaiting a link from an endpoint path the caller chooses, and posts the decision on
 * one work to staff/staffdo. Both are asynchronous POSTs, taking parameters from the view's
 * getParamenters and getParamentersDo respectively. Replies follow one flow: code 0 goes to
 * excuteSuccessDataCallBack with a NotWorksBean, or to excuteSuccessDataDoCallBack with a
 * NotWorksDoBean. Any other code, an unparsable reply or a network error goes to
 * excuteFailedCallBack as a CallBackVo. The two requests share only the view.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.UserInfoZuopinItemFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.NotWorksBean;
import com.movie.mling.movieapp.mode.bean.NotWorksDoBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * The works awaiting a link to the signed-in user, and linking or refusing one.
 */
public class UserInfoZuopinItemFragmentPresenter {

    /**
     * This is assigned only by the constructor; both requests read parameters from it and report
     * to it.
     */
    private UserInfoZuopinItemFragmentView mView;

    public UserInfoZuopinItemFragmentPresenter(UserInfoZuopinItemFragmentView view) {
        mView = view;
    }

    public void getZuopinList(String url) {
        mView.showProgress();
        // The view's parameters are read now, when the request is built.
        HttpUtil.post("http://api.movieapp.example/" + url, mView.getParamenters(), new AsyncHttpResponseHandler() {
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
                LogUtil.i("UserInfoZuopinItemFragmentPresenter", result);
                JsonLog.printJson("UserInfoZuopinItemFragmentPresenter", result, getRequestURI().toString());
                // Progress is closed here and again by onFinish after it was opened both before
                // the call and in onStart, so the view must accept repeated progress calls.
                mView.closeProgress();
                NotWorksBean bean = HttpUtil.fromJson(result, NotWorksBean.class);
                // A reply that does not parse as a NotWorksBean is handed to onFailure and
                // reported as code 404.
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.excuteSuccessDataCallBack(bean);
                } else {
                    // A non-zero code keeps the server's code and message; the list data is
                    // dropped.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(bean.getCode());
                    vo.setMessage(bean.getMessage());
                    vo.setData(null);
                    mView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("UserInfoZuopinItemFragmentPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // Network errors and parse failures share code 404 and one message; statusCode is
                // only logged.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }

    /**
     * The view's parameters carry keytype ("yes" links, "no" refuses) with the work.
     */
    public void doStaff(String keytype) {
        // Progress opens here and in onStart, then closes in onSuccess or onFailure and again in
        // onFinish.
        mView.showProgress();
        // The decision's parameters come from getParamentersDo, read when this request is built,
        // so they must be set in the view before the call.
        HttpUtil.post("http://api.movieapp.example/staff/staffdo", mView.getParamentersDo(), new AsyncHttpResponseHandler() {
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
                LogUtil.i("UserInfoZuopinItemFragmentPresenter", result);
                JsonLog.printJson("UserInfoZuopinItemFragmentPresenter", result, getRequestURI().toString());
                mView.closeProgress();
                // The reply is parsed as a NotWorksDoBean; without a bean it is handled as a
                // failure with code 404.
                NotWorksDoBean bean = HttpUtil.fromJson(result, NotWorksDoBean.class);
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (bean.getCode() == 0) {
                    // Success is reported through excuteSuccessDataDoCallBack, apart from the
                    // list's callback, but failures of both requests share excuteFailedCallBack.
                    mView.excuteSuccessDataDoCallBack(bean);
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
                LogUtil.i("UserInfoZuopinItemFragmentPresenter", "-----------------" + statusCode);
                mView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // Every failure of the decision reports 404 and the fixed message, whatever the
                // HTTP status was.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }
}
