/*
 * Submits user feedback: getPutFeedBook posts the parameters from the feedback view to the
 * feedback endpoint and reports the result back to that view. The view's progress indicator is
 * shown before the request and closed in onSuccess, onFailure and onFinish. A reply with code 0 is
 * passed to the view unchanged. A reply with another code becomes a failure object that keeps its
 * code and message. A body that can't be parsed, or a transport error, becomes a fixed 404
 * failure.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FeedBackActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FeedBackActivityPresenter {
    /**
     * The single view that both supplies the request parameters and receives every callback of the
     * request.
     */
    private FeedBackActivityView mFeedBackActivityView;

    public FeedBackActivityPresenter(FeedBackActivityView mFeedBackActivityView) {
        this.mFeedBackActivityView = mFeedBackActivityView;
    }

    public void getPutFeedBook() {
        mFeedBackActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/feedback", mFeedBackActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedBackActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Because loopj calls onFinish last on both the success and the failure path, this
                // closes the progress indicator for every outcome.
                mFeedBackActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform's default charset before it is logged and
                // parsed.
                String result = new String(bytes);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mFeedBackActivityView.closeProgress();
                CallBackVo callBackVo = HttpUtil.fromJson(result, CallBackVo.class);
                // A reply that can't be parsed is handed to onFailure, so it ends as the same 404
                // failure as a network error.
                if (callBackVo == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // The server marks success with code 0. For example, code 1 with a message reaches
                // the view as a failure with code 1 and that message.
                if (callBackVo.getCode() == 0) {
                    mFeedBackActivityView.excuteSuccessCallBack(callBackVo);
                } else {
                    CallBackVo failed = new CallBackVo();
                    failed.setCode(callBackVo.getCode());
                    failed.setMessage(callBackVo.getMessage());
                    failed.setData(null);
                    mFeedBackActivityView.excuteFailedCallBack(failed);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());
                mFeedBackActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");
                CallBackVo callBackVo = new CallBackVo();
                // The real HTTP status i and the exception's message are only logged. The view
                // always sees code 404 with the fixed message.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mFeedBackActivityView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
