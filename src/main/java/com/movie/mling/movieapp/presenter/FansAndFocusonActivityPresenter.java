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

    private FansFocusonView mUserInfoActivityView;

    public FansAndFocusonActivityPresenter(FansFocusonView UserInfoActivityView) {
        mUserInfoActivityView = UserInfoActivityView;
    }

    public void getList() {
        mUserInfoActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + "sns/sns", mUserInfoActivityView.getParamentersList(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mUserInfoActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mUserInfoActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo-contact", result);
                JsonLog.printJson("putUserInfo-contact", result, getRequestURI().toString());
                mUserInfoActivityView.closeProgress();
                FansFocusonListBean beans = HttpUtil.fromJson(result, FansFocusonListBean.class);
                if (beans == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mUserInfoActivityView.excuteSuccessListCallBack(beans);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mUserInfoActivityView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mUserInfoActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mUserInfoActivityView.excuteFailedCallBack(vo);
            }
        });
    }


    public void focuOn() {
        mUserInfoActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + "feed/follow", mUserInfoActivityView.getGuanzhuParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mUserInfoActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mUserInfoActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo-Guanzhu", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mUserInfoActivityView.closeProgress();
                FollowBean beans = HttpUtil.fromJson(result, FollowBean.class);
                if (beans == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mUserInfoActivityView.excuteSuccessGuanzhuCallBack(beans);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mUserInfoActivityView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mUserInfoActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mUserInfoActivityView.excuteFailedCallBack(vo);
            }
        });
    }

}
