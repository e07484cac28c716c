/*
 * Holds two requests against the movie API that share one view and its failure callback. publish
 * posts the view's publish parameters, parses the reply into FabutBean and calls the publish
 * success callback. getList posts the view's other parameters, parses into ActorSelectBean and
 * calls the general success callback. Both turn a nonzero code into a CallBackVo with the server's
 * code and message, and a transport or parse failure into a fixed 404 CallBackVo.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FabuView;
import com.movie.mling.movieapp.mode.bean.ActorSelectBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FabutBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FabuFragmentPresenter {

    private FabuView mFabuView;

    public FabuFragmentPresenter(FabuView feedFabuView) {
        mFabuView = feedFabuView;
    }

    /**
     * Unlike the other presenters' requests, this one shows progress only from onStart, so the
     * indicator appears once the library starts the request rather than before posting.
     */
    public void publish(String path) {
        HttpUtil.post("http://api.movieapp.example/" + path, mFabuView.getFabuParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFabuView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows onSuccess or onFailure, so the indicator is closed again after
                // the result callback has run.
                mFabuView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mFabuView.closeProgress();
                FabutBean beans = HttpUtil.fromJson(result, FabutBean.class);
                if (beans == null) {
                    // A reply that does not parse is reported through onFailure with a
                    // JsonParseException carrying the raw text.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mFabuView.excuteSuccessFabuCallBack(beans);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mFabuView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mFabuView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mFabuView.excuteFailedCallBack(vo);
            }
        });
    }

    /**
     * No progress is shown or closed for this request; onStart and onFinish only call the base
     * class, so the view receives just the result or failure callback.
     */
    public void getList(String path){
        HttpUtil.post("http://api.movieapp.example/" + path, mFabuView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                ActorSelectBean beans = HttpUtil.fromJson(result, ActorSelectBean.class);
                if (beans == null) {
                    // A null parse result re-enters this handler's onFailure, which reports 404
                    // without touching progress.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    // Both requests report errors through excuteFailedCallBack, so the view cannot
                    // tell from that callback alone whether publish or getList failed.
                    mFabuView.excuteSuccessCallBack(beans);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mFabuView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // The code is 404 for every failure here, whatever the HTTP status; the actual
                // status and error message are only logged.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mFabuView.excuteFailedCallBack(vo);
            }
        });
    }
}
