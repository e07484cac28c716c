/*
 * Loads feed messages from a server action named by the caller and passes them to a FeedListView.
 * getFeedList posts the view's getFeed() parameters asynchronously. The handler toggles the view's
 * progress, parses the reply into a FeedMessageBean, and calls the success callback on code 0 or
 * the failure callback otherwise.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FeedListView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedMessageBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FeedMessagePresenter {
    private FeedListView mFeedListView;

    public FeedMessagePresenter(FeedListView feedListView) {
        this.mFeedListView = feedListView;
    }


    /**
     * actionAdd is concatenated onto the base address without checks, so an empty string posts to
     * the base address itself.
     */
    public void getFeedList(String actionAdd)
    {
        mFeedListView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+actionAdd,mFeedListView.getFeed(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedListView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both outcomes, repeating the close already done in onSuccess or
                // onFailure.
                mFeedListView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // No charset argument is given, so platform default decoding applies.
                String responseBody = new String(responseBytes);
                LogUtil.i("putUserInfo",responseBody);
                JsonLog.printJson("putUserInfo",responseBody,this.getRequestURI().toString());
                mFeedListView.closeProgress();
                FeedMessageBean feedMessageBean=HttpUtil.fromJson(responseBody, FeedMessageBean.class);
                // A null from fromJson is rerouted to onFailure, which reports code 404 regardless
                // of the status. For example, a 200 reply still shows as 404.
                if(feedMessageBean == null) {
                    onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
                    return;
                }
                if(feedMessageBean.getCode()==0) {
                    mFeedListView.excuteSuccessCallBack(feedMessageBean);
                }
                else
                {
                    // Non-zero codes pass through unchanged with the server's message, and data is
                    // set to null.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(feedMessageBean.getCode());
                    callBackVo.setMessage(feedMessageBean.getMessage());
                    callBackVo.setData(null);
                    mFeedListView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                LogUtil.i("putUserInfo","-----------------"+statusCode);
                LogUtil.i("putUserInfo","-----------------"+error.getMessage());
                mFeedListView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                // Every failure that reaches here, whether from the network or from parsing,
                // becomes code 404 with one fixed message.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mFeedListView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
