/*
 * getAuth posts the view's getParamenters to request certification and reports back through the
 * view. The handler shows progress in onStart and closes it in onFinish, and it also closes it in
 * onSuccess and onFailure. The reply is read as a CallBackVo. Code 0 sends that object to
 * excuteSuccessCallBack. Any other code sends a copy of the code and message to
 * excuteFailedCallBack. Network or parse failures send code 404.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.MineFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * Applies for the signed-in user's certification.
 */
public class MineFragmentPersenter {

    private MineFragmentView mView;

    public MineFragmentPersenter(MineFragmentView view) {
        mView = view;
    }

    public void getAuth() {
        // Shown before the post and again when the handler starts; the view must tolerate the
        // repeat.
        mView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/userAuth", mView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("MineFragmentPersenter", result);
                JsonLog.printJson("MineFragmentPersenter", result, getRequestURI().toString());
                mView.closeProgress();
                // The parsed object itself goes to the success callback, so the view reads any
                // payload from it.
                CallBackVo bean = HttpUtil.fromJson(result, CallBackVo.class);
                // A null from fromJson is treated as a bad body and handed to onFailure, with the
                // raw text as the exception message.
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (bean.getCode() == 0) {
                    mView.excuteSuccessCallBack(bean);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(bean.getCode());
                    vo.setMessage(bean.getMessage());
                    vo.setData(null);
                    mView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("MineFragmentPersenter", "-----------------" + statusCode);
                mView.closeProgress();
                // On the parse path this prints the full reply body, because that body is the
                // exception's message.
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // 404 stands for every transport or parse failure, whatever HTTP status actually
                // came back.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mView.excuteFailedCallBack(vo);
            }
        });
    }
}
