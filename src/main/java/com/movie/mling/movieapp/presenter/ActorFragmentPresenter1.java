/*
 * Requests a list from the movie API and reports the outcome to the view given at construction.
 * getList posts the view's parameters to a fixed base URL plus the caller's path. An anonymous
 * handler parses the reply into ActorBean. It sends code 0 to the success callback, and any other
 * code or an unparseable body to the failure callback as a CallBackVo.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.ActorFragmentView1;
import com.movie.mling.movieapp.mode.bean.ActorBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class ActorFragmentPresenter1 {

    private ActorFragmentView1 mActorFragmentView;

    public ActorFragmentPresenter1(ActorFragmentView1 actorFragmentView) {
        mActorFragmentView = actorFragmentView;
    }


    /**
     * The type is not sent to the server; it only travels back to the view alongside a successful
     * result.
     */
    public void getList(String path, final String type) {
        mActorFragmentView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + path, mActorFragmentView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mActorFragmentView.showProgress();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // The library calls onFinish after onSuccess or onFailure, so the progress
                // indicator is closed again even when those have already closed it.
                mActorFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mActorFragmentView.closeProgress();
                ActorBean beans = HttpUtil.fromJson(result, ActorBean.class);
                if (beans == null) {
                    // A null parse result is fed into onFailure with the raw text wrapped in a
                    // JsonParseException, so the view gets the same 404 reply as for a network
                    // error.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mActorFragmentView.excuteSuccessCallBack(beans, type);
                } else {
                    // A nonzero code keeps the server's own code and message; for example code 1
                    // with message m yields a CallBackVo of code 1, message m and no data.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mActorFragmentView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mActorFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mActorFragmentView.excuteFailedCallBack(vo);
            }
        });
    }

}
