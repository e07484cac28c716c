/*
 * Loads the staff list by posting the view's parameters to the fixed staff/staffList endpoint and
 * reports to a ScreenActivityView1. getLableList takes no path argument, unlike the other
 * presenters here. Its AsyncHttpResponseHandler shows and closes the view's progress and parses
 * the body into StaffListBean. On server code 0 it calls excuteSuccessCallBack; otherwise it
 * builds a CallBackVo for excuteFailedCallBack. The only state is the view held from the
 * constructor.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.ScreenActivityView1;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StaffListBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class ScreenActivityPresenter1 {

    /**
     * Supplies the request parameters and receives progress and result calls; the handler reads it
     * asynchronously, after getLableList has returned.
     */
    private ScreenActivityView1 mScreenActivityView;

    public ScreenActivityPresenter1(ScreenActivityView1 view){
        mScreenActivityView = view;
    }

    /**
     * The endpoint is hard-coded, so any filtering has to come through the view's getParamenters.
     */
    public void  getLableList(){
        // showProgress runs here and once more in onStart.
        mScreenActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/staff/staffList", mScreenActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mScreenActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Progress was already closed in onSuccess or onFailure, so closeProgress runs at
                // least twice per request.
                mScreenActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decoded with the platform default charset.
                String result = new String(bytes);

                // Success logs use the tag "putUserInfo-Screen", while onFailure logs under
                // "putUserInfo", so a log filter has to match both.
                LogUtil.i("putUserInfo-Screen", result);

                JsonLog.printJson("putUserInfo-Screen", result, getRequestURI().toString());

                mScreenActivityView.closeProgress();


                // A null parse result is passed to onFailure as a JsonParseException holding the
                // raw body, so the view sees it as an ordinary failure.
                StaffListBean staffListBean=HttpUtil.fromJson(result,StaffListBean.class);
                if (staffListBean == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }

                // Only code 0 is success; any other code is sent on with the server message and
                // null data.
                if (staffListBean.getCode()==0){//成功
                    mScreenActivityView.excuteSuccessCallBack(staffListBean);
                }else{
                    CallBackVo<StaffListBean.DataBean> callBackVo=new CallBackVo<>();
                    callBackVo.setCode(staffListBean.getCode());
                    callBackVo.setMessage(staffListBean.getMessage());
                    callBackVo.setData(null);

                    mScreenActivityView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // i is the HTTP status and is only logged.
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());

                mScreenActivityView.closeProgress();

                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");

                CallBackVo<StaffListBean.DataBean> callBackVo = new CallBackVo<>();
                // The code is fixed at 404 for every failure, so the view cannot tell a timeout
                // from an HTTP error or a parse failure.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mScreenActivityView.excuteFailedCallBack(callBackVo);

            }
        });
    }
}
