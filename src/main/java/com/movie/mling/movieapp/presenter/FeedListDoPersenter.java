/*
 * Sends three feed actions, a dig, a message creation and a deletion, to fixed server endpoints
 * and reports each result to one FeedListDoView. Each method pulls its own parameter set from the
 * view, posts it asynchronously and handles the reply the same way. Progress is shown on start and
 * hidden on finish, the reply is parsed into a bean of that action's type, and code 0 goes to the
 * action's own success callback. Non-zero codes, unparsed replies and transport failures all go to
 * the single shared excuteFailedCallBack, whose CallBackVo carries only a code and a message, with
 * no sign of which action produced it.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FeedListDoView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FeedDelItemBean;
import com.movie.mling.movieapp.mode.bean.FeedDigBean;
import com.movie.mling.movieapp.mode.bean.FeedMsgBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FeedListDoPersenter {
    /**
     * Shared by all three actions. Calls can overlap, and every handler reports to this same view.
     */
    private FeedListDoView mFeedListDoView;

    public FeedListDoPersenter(FeedListDoView mFeedListDoView) {
        this.mFeedListDoView = mFeedListDoView;
    }

    /**
     * The request goes out at once and the method returns before any reply, so results arrive
     * later through the view's callbacks.
     */
    public void feedDig()
    {
        // Shown before the request is handed to HttpUtil, and shown again when the library fires
        // onStart.
        mFeedListDoView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+"feed/dig", mFeedListDoView.getParamentersDig(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedListDoView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mFeedListDoView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Decoded with the platform default charset, since none is given.
                String responseBody = new String(responseBytes);
                LogUtil.i("putUserInfo",responseBody);
                JsonLog.printJson("putUserInfo",responseBody,this.getRequestURI().toString());
                mFeedListDoView.closeProgress();
                FeedDigBean feedDigBean=HttpUtil.fromJson(responseBody, FeedDigBean.class);
                // When the parse yields null, control goes through onFailure with a
                // JsonParseException holding the raw body, so the view sees code 404 rather than
                // the HTTP status it actually got.
                if(feedDigBean == null) {
                    onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
                    return;
                }
                if(feedDigBean.getCode()==0) {
                    mFeedListDoView.excuteSuccessCallBackDig(feedDigBean);
                }
                else
                {
                    // A server-side rejection keeps the server's code and message. For example,
                    // code 2 arrives as code 2, with data cleared to null.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(feedDigBean.getCode());
                    callBackVo.setMessage(feedDigBean.getMessage());
                    callBackVo.setData(null);
                    mFeedListDoView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                LogUtil.i("putUserInfo","-----------------"+statusCode);
                LogUtil.i("putUserInfo","-----------------"+error.getMessage());
                mFeedListDoView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                // Transport errors and parse failures alike are reported as code 404 with one
                // fixed message. The real status reaches only the log.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mFeedListDoView.excuteFailedCallBack(callBackVo);
            }
        });
    }
    /**
     * Same request cycle as feedDig, against "feed/msgCreate" with the view's message parameters.
     * Success arrives as a FeedMsgBean through excuteSuccessCallBackMsg.
     */
    public void feedMsg()
    {
        mFeedListDoView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+"feed/msgCreate", mFeedListDoView.getParamentersMsg(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedListDoView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Fires after success or failure, so progress is closed again after the close
                // already done in onSuccess or onFailure.
                mFeedListDoView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                String responseBody = new String(responseBytes);
                LogUtil.i("putUserInfo",responseBody);
                JsonLog.printJson("putUserInfo",responseBody,this.getRequestURI().toString());
                mFeedListDoView.closeProgress();
                FeedMsgBean feedMsgBean=HttpUtil.fromJson(responseBody, FeedMsgBean.class);
                // A null FeedMsgBean is treated like a network failure, not like a server
                // rejection.
                if(feedMsgBean == null) {
                    onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
                    return;
                }
                if(feedMsgBean.getCode()==0) {
                    mFeedListDoView.excuteSuccessCallBackMsg(feedMsgBean);
                }
                else
                {
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(feedMsgBean.getCode());
                    callBackVo.setMessage(feedMsgBean.getMessage());
                    callBackVo.setData(null);
                    mFeedListDoView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                LogUtil.i("putUserInfo","-----------------"+statusCode);
                LogUtil.i("putUserInfo","-----------------"+error.getMessage());
                mFeedListDoView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mFeedListDoView.excuteFailedCallBack(callBackVo);
            }
        });
    }
    /**
     * Same cycle again for "feed/del". A code-0 reply delivers a FeedDelItemBean to
     * excuteSuccessCallBackDel.
     */
    public void delItem()
    {
        mFeedListDoView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+"feed/del", mFeedListDoView.getParamentersDel(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFeedListDoView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mFeedListDoView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                String responseBody = new String(responseBytes);
                LogUtil.i("putUserInfo",responseBody);
                JsonLog.printJson("putUserInfo",responseBody,this.getRequestURI().toString());
                mFeedListDoView.closeProgress();
                FeedDelItemBean feedDelItemBean=HttpUtil.fromJson(responseBody, FeedDelItemBean.class);
                // A null here sends the view code 404 through excuteFailedCallBack, the same as a
                // transport error.
                if(feedDelItemBean == null) {
                    onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
                    return;
                }
                if(feedDelItemBean.getCode()==0) {
                    mFeedListDoView.excuteSuccessCallBackDel(feedDelItemBean);
                }
                else
                {
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(feedDelItemBean.getCode());
                    callBackVo.setMessage(feedDelItemBean.getMessage());
                    callBackVo.setData(null);
                    // Rejected deletes share the failure callback with dig and message failures.
                    mFeedListDoView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                LogUtil.i("putUserInfo","-----------------"+statusCode);
                LogUtil.i("putUserInfo","-----------------"+error.getMessage());
                mFeedListDoView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mFeedListDoView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
