/*
 * Loads hot search keywords for an activity. getHotkey posts the view's parameters to a
 * caller-supplied path under the service base URL, then parses the reply into a HotKeyBean. Code 0
 * goes to excuteSuccessCallBack. A non-zero code, an empty parse or a request failure leads to
 * excuteFailedCallBack. The view owns the progress indicator: it is shown twice, before posting
 * and in onStart, and closed both by the result handler and by onFinish.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.HotKeyActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.HotKeyBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class HotKeyActivityPresenter {
    /**
     * Target of all callbacks, fixed at construction.
     */
    private HotKeyActivityView mHotKeyActivityView;

    public HotKeyActivityPresenter(HotKeyActivityView mHotKeyActivityView) {
        this.mHotKeyActivityView = mHotKeyActivityView;
    }

    public void getHotkey(String path) {
        mHotKeyActivityView.showProgress();
        // The caller's path is concatenated onto the base URL with no added separator. For
        // example, "x/y" yields the base URL followed by "x/y".
        HttpUtil.post("http://api.movie-service.example/"+path, mHotKeyActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mHotKeyActivityView.showProgress();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                mHotKeyActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response_data=new String(bytes);
                LogUtil.i("putUserInfo", response_data);
                JsonLog.printJson("putUserInfo", response_data, this.getRequestURI().toString());
                // Closes progress before parsing, so the indicator is already gone when a parse
                // failure is rerouted to onFailure.
                mHotKeyActivityView.closeProgress();
                HotKeyBean bean=HttpUtil.fromJson(response_data,HotKeyBean.class);
                if(bean == null) {
                    // Rerouting keeps one failure path. An unparseable body reaches the view as
                    // the generic error, not as an exception.
                    onFailure(i, headers, bytes, new JsonParseException(response_data));
                    return;
                }
                if(bean.getCode()==0){
                    mHotKeyActivityView.excuteSuccessCallBack(bean);

                }else{
                    // Server-side errors keep their code and message. For example, code 5 is
                    // delivered as code 5 with data set to null.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(bean.getCode());
                    callBackVo.setMessage(bean.getMessage());
                    callBackVo.setData(null);
                    mHotKeyActivityView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());
                mHotKeyActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                // The failure payload is constant, so the HTTP status and throwable appear only in
                // the logs above.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mHotKeyActivityView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
