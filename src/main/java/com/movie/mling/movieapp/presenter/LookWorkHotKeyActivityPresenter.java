/*
 * Fetches hot keywords for a work-lookup activity. getHotkey posts the view's parameters to a path
 * under the service base URL and decodes the reply into a LookWorkHotKeyBean. Success requires
 * code 0 and calls excuteSuccessCallBack. A non-zero code, a reply that yields no bean, and a
 * request failure all reach excuteFailedCallBack. The view's progress indicator is shown on entry
 * and in onStart, and hidden in the success or failure handler and once more in onFinish.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.LookWorkHotKeyActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.LookWorkHotKeyBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class LookWorkHotKeyActivityPresenter {
    /**
     * Sole collaborator, given at construction; every callback and the request parameters go
     * through it.
     */
    private LookWorkHotKeyActivityView mLookWorkHotKeyActivityView;

    public LookWorkHotKeyActivityPresenter(LookWorkHotKeyActivityView mLookWorkHotKeyActivityView) {
        this.mLookWorkHotKeyActivityView = mLookWorkHotKeyActivityView;
    }

    public void getHotkey(String path) {
        mLookWorkHotKeyActivityView.showProgress();
        // Path is concatenated as given, so "k/list" posts to the base URL followed by "k/list".
        // The request is asynchronous and getHotkey returns before any callback runs.
        HttpUtil.post("http://api.movie-service.example/"+path, mLookWorkHotKeyActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mLookWorkHotKeyActivityView.showProgress();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                mLookWorkHotKeyActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response_data=new String(bytes);
                LogUtil.i("putUserInfo-hotkey", response_data);
                // The request URI is logged alongside the body so the JSON output shows which path
                // produced it.
                JsonLog.printJson("putUserInfo-hotkey", response_data, this.getRequestURI().toString());
                mLookWorkHotKeyActivityView.closeProgress();
                LookWorkHotKeyBean bean=HttpUtil.fromJson(response_data,LookWorkHotKeyBean.class);
                if(bean == null) {
                    // Handling an empty parse result through onFailure means only the failure
                    // handler builds the generic error payload.
                    onFailure(i, headers, bytes, new JsonParseException(response_data));
                    return;
                }
                if(bean.getCode()==0){
                    mLookWorkHotKeyActivityView.excuteSuccessCallBack(bean);

                }else{
                    // For any code other than 0, for example 4, the view receives that code and
                    // the server's message, with no data.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(bean.getCode());
                    callBackVo.setMessage(bean.getMessage());
                    callBackVo.setData(null);
                    mLookWorkHotKeyActivityView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());
                mLookWorkHotKeyActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                // The same code and message are sent for every transport or parse failure,
                // whatever status i carries.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mLookWorkHotKeyActivityView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
