/*
 * Runs two calls to the movie API for one view, each on a fixed path rather than a caller-supplied
 * one. getList posts the view's list parameters to sns/sns and parses the reply into
 * FansFocusonListBean. focuOn posts the follow parameters to feed/follow and parses into
 * FollowBean. Each shows progress while running and passes code 0 to its own success callback.
 * Every other outcome goes to the one failure callback shared by both.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FansFocusonView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FansFocusonListBean;
import com.movie.mling.movieapp.mode.bean.FollowBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FansAndFocusonActivityPresenter {

    /**
     * The same view feeds parameters to both requests and receives all their callbacks; it is set
     * once in the constructor.
     */
    private FansFocusonView mFansFocusonView;

    public FansAndFocusonActivityPresenter(FansFocusonView fansFocusonView) {
        mFansFocusonView = fansFocusonView;
    }

    /**
     * Takes no path; the endpoint is fixed, and only the view's list parameters vary between
     * calls.
     */
    public void getList() {
        mFansFocusonView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + "sns/sns", mFansFocusonView.getParamentersList(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFansFocusonView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mFansFocusonView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo-contact", result);
                JsonLog.printJson("putUserInfo-contact", result, getRequestURI().toString());
                // The indicator is closed here before parsing and again in onFinish, so
                // closeProgress runs at least twice on a successful reply.
                mFansFocusonView.closeProgress();
                FansFocusonListBean beans = HttpUtil.fromJson(result, FansFocusonListBean.class);
                if (beans == null) {
                    // An unparseable body becomes a JsonParseException passed to onFailure, which
                    // reports code 404 just like a failed connection.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    // The list result and the follow result go to different success callbacks, but
                    // a failure of either reaches the same excuteFailedCallBack.
                    mFansFocusonView.excuteSuccessListCallBack(beans);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mFansFocusonView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mFansFocusonView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mFansFocusonView.excuteFailedCallBack(vo);
            }
        });
    }


    /**
     * Sends a follow request with the view's follow parameters; if it runs while getList is
     * pending, both handlers show and close the same progress indicator independently.
     */
    public void focuOn() {
        mFansFocusonView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + "feed/follow", mFansFocusonView.getGuanzhuParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFansFocusonView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mFansFocusonView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                // Logs under its own tag for the follow reply, while the JSON printout below
                // reuses the shared tag.
                LogUtil.i("putUserInfo-Guanzhu", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mFansFocusonView.closeProgress();
                FollowBean beans = HttpUtil.fromJson(result, FollowBean.class);
                if (beans == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mFansFocusonView.excuteSuccessGuanzhuCallBack(beans);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mFansFocusonView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mFansFocusonView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // Every failure of the follow request is reported as 404 with the same fixed
                // message as the list request, so the view cannot tell which one failed from this
                // object.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mFansFocusonView.excuteFailedCallBack(vo);
            }
        });
    }

}
