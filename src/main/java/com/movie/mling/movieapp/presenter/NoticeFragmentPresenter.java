/*
 * getMsgList shows progress and posts the view's getParamenters to the notice endpoint, and the
 * handler reports the result to NoticeFragmentView. Progress is shown again in onStart and closed
 * in onSuccess, onFailure and onFinish. The reply is parsed as MsgNoticeBean. Code 0 sends the
 * bean to excuteSuccessCallBack. Any other code sends its code and message to
 * excuteFailedCallBack. HTTP errors or unreadable bodies send code 404.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.NoticeFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MsgNoticeBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * Loads the notices (service/msg) with the view's parameters and hands them to the view.
 */
public class NoticeFragmentPresenter {
    private NoticeFragmentView mNoticeFragmentView;

    public NoticeFragmentPresenter(NoticeFragmentView noticeFragmentView) {
        mNoticeFragmentView = noticeFragmentView;
    }

    public void getMsgList() {
        mNoticeFragmentView.showProgress();
        // The relative path is joined to the base address when the request is made.
        HttpUtil.post("http://api.movieapp.example/" + "service/msg", mNoticeFragmentView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // A second show after the one in getMsgList; the view must accept repeated calls.
                mNoticeFragmentView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mNoticeFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo-msg", result);
                JsonLog.printJson("putUserInfo-msg", result, getRequestURI().toString());
                // Closing before parsing covers the case where parsing fails and control moves to
                // onFailure.
                mNoticeFragmentView.closeProgress();
                MsgNoticeBean beans = HttpUtil.fromJson(result, MsgNoticeBean.class);
                // A null parse result becomes a JsonParseException carrying the raw body, and is
                // handed to onFailure.
                if (beans == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mNoticeFragmentView.excuteSuccessCallBack(beans);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mNoticeFragmentView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // When called from onSuccess, the status logged is the success one, such as 200,
                // and the message is the raw body.
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mNoticeFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // 404 covers both network errors and unreadable replies; the view cannot tell them
                // apart from the code.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mNoticeFragmentView.excuteFailedCallBack(vo);
            }
        });
    }
}
