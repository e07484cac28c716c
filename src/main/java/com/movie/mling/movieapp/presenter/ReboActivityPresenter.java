/*
 * Posts a search request to a relative path on the API host and reports the outcome to a
 * ReboListActivityView. getSearchList gets its form parameters from the view and wires an
 * AsyncHttpResponseHandler that shows and hides the view's progress. The handler parses the body
 * into ActorBean and calls excuteReboSuccessCallBack on server code 0. Every other outcome goes to
 * excuteFailedCallBack with a CallBackVo typed to ActorBean.DataBean. The view given to the
 * constructor is the only state kept.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.ReboListActivityView;
import com.movie.mling.movieapp.mode.bean.ActorBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class ReboActivityPresenter {
    /**
     * Receives all progress and result calls; it must stay valid until the asynchronous request
     * finishes, since the handler keeps using it.
     */
    private ReboListActivityView mReboActivityView;

    public ReboActivityPresenter(ReboListActivityView reboActivityView) {
        mReboActivityView = reboActivityView;
    }

    public void  getSearchList(String url){
        // Shown here and again in onStart, so showProgress fires twice for one request.
        mReboActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+url, mReboActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mReboActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This runs after onSuccess or onFailure have already closed progress, so
                // closeProgress must accept repeated calls.
                mReboActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decoded with the platform default charset.
                String result = new String(bytes);

                LogUtil.i("putUserInfo", result);

                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mReboActivityView.closeProgress();


                // A null parse result is rerouted into onFailure with a JsonParseException
                // carrying the body, so bad JSON follows the same path as a network error.
                ActorBean listBean=HttpUtil.fromJson(result, ActorBean.class);
                if (listBean == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // Code 0 is success; a nonzero code keeps the server's code and message and
                // carries no data.
                if (listBean.getCode()==0){//成功


                    mReboActivityView.excuteReboSuccessCallBack(listBean);
                }else{
                    CallBackVo<ActorBean.DataBean> callBackVo=new CallBackVo<>();
                    callBackVo.setCode(listBean.getCode());
                    callBackVo.setMessage(listBean.getMessage());
                    callBackVo.setData(null);

                    mReboActivityView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Only the HTTP status and exception message are logged; neither reaches the view.
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());

                mReboActivityView.closeProgress();

                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");

                CallBackVo<ActorBean.DataBean> callBackVo = new CallBackVo<>();
                // The view always receives 404 and the fixed message here, regardless of whether
                // the cause was the network, an HTTP error or a parse failure.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mReboActivityView.excuteFailedCallBack(callBackVo);

            }
        });



    }
}
