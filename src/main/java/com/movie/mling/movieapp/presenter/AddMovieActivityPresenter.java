/*
 * Sends a new movie to the server for the add-movie screen: addMovie posts the view's form
 * parameters to the filmAdd endpoint and turns the reply into view callbacks. The view supplies
 * the parameters through getParamenters and receives show and close calls for its progress
 * indicator around the request. A parsed reply with code 0 goes to excuteSuccessCallBack. A reply
 * with any other code, a body that cannot be parsed, or a transport error goes to
 * excuteFailedCallBack, each time with a new CallBackVo whose data is null.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.AddMovieActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class AddMovieActivityPresenter {
    /**
     * This is the presenter's only state. The anonymous handler reaches it after the request
     * returns.
     */
    private AddMovieActivityView mAddMovieActivityView;

    public AddMovieActivityPresenter(AddMovieActivityView mAddMovieActivityView) {
        this.mAddMovieActivityView = mAddMovieActivityView;
    }

    public void addMovie() {
        // The indicator is shown before the request is queued, and shown again in onStart.
        mAddMovieActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/filmAdd", mAddMovieActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mAddMovieActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The loopj handler calls onFinish after onSuccess or onFailure, so the progress
                // indicator is closed whatever the outcome.
                mAddMovieActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mAddMovieActivityView.closeProgress();
                CallBackVo callBackVo = HttpUtil.fromJson(result, CallBackVo.class);
                // When the body can't be turned into a CallBackVo, control goes to onFailure, so
                // the view gets the same 404 object as for a network error.
                if (callBackVo == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // Code 0 means success. For example, a reply with code 2 and a message takes the
                // else branch with both of them kept.
                if (callBackVo.getCode() == 0) {
                    mAddMovieActivityView.excuteSuccessCallBack(callBackVo);
                } else {
                    // Only the code and the message are copied; any data the server sent is
                    // dropped.
                    CallBackVo failed = new CallBackVo();
                    failed.setCode(callBackVo.getCode());
                    failed.setMessage(callBackVo.getMessage());
                    failed.setData(null);
                    mAddMovieActivityView.excuteFailedCallBack(failed);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());
                mAddMovieActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");
                CallBackVo callBackVo = new CallBackVo();
                // Every failure is reported as 404, whatever the real status code i is. That
                // status is only logged.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mAddMovieActivityView.excuteFailedCallBack(callBackVo);
            }

        });
    }

}
