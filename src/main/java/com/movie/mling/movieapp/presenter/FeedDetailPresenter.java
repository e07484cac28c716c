/*
 * Fetches one detail record from a server action named by the caller and hands the result to a
 * FeedDetailView. getDetail posts the view's parameters asynchronously. The handler shows and
 * hides the view's progress, parses the reply into a FeedDetailBean and picks the success or
 * failure callback by its code.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FeedDetailView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedDetailBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FeedDetailPresenter {
    private FeedDetailView mFeedDetailView;
    public FeedDetailPresenter(FeedDetailView feedDetailView)
    {
        mFeedDetailView = feedDetailView;
    }
    /**
     * actionAdd is appended straight after the base address, which already ends in a slash, so
     * "a/b" posts to ".../a/b".
     */
    public void getDetail(String actionAdd)
    {
        mFeedDetailView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+actionAdd, mFeedDetailView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedDetailView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either outcome, so closeProgress is called again after the calls
                // already made in onSuccess or onFailure.
                mFeedDetailView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // No charset is passed, so the bytes are decoded with the platform default.
                String responseBody = new String(responseBytes);
                LogUtil.i("putUserInfo-feeddetail",responseBody);
                JsonLog.printJson("putUserInfo-feeddetail",responseBody,this.getRequestURI().toString());
                mFeedDetailView.closeProgress();
                FeedDetailBean bean=HttpUtil.fromJson(responseBody, FeedDetailBean.class);
                // A null bean is sent through onFailure, so even a 200 reply reaches the view as
                // code 404 with the fixed message.
                if(bean == null) {
                    onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
                    return;
                }
                if(bean.getCode()==0) {
                    mFeedDetailView.excuteSuccessCallBack(bean);
                }
                else
                {
                    // Code 0 means success. For any other code, say 3, the view gets a CallBackVo
                    // with code 3, the server's message and null data.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(bean.getCode());
                    callBackVo.setMessage(bean.getMessage());
                    callBackVo.setData(null);
                    mFeedDetailView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                LogUtil.i("putUserInfo","-----------------"+statusCode);
                LogUtil.i("putUserInfo","-----------------"+error.getMessage());
                mFeedDetailView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mFeedDetailView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
