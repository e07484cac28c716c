/*
 * Requests the film-star endpoint like MovieStarActivityPresenter, but parses the reply as a
 * StaffInfoBean and reports to a MovieStarActivityView1. After showing progress and posting the
 * view's parameters, it sends the bean to the view on code 0. A nonzero server code goes to
 * excuteFailStarCallBack, and transport or parse failures go to excuteFailedCallBack. Only the
 * view reference is kept between calls.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.MovieStarActivityView1;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class MovieStarActivityPresenter1 {

    private MovieStarActivityView1 mMovieStarActivityView;
    public MovieStarActivityPresenter1(MovieStarActivityView1 mMovieStarActivityView){
        this.mMovieStarActivityView = mMovieStarActivityView;
    }

    //获取电影明星列表
    public void getStarList() {
        // Progress is shown here and again in onStart; it is closed on the outcome and again in
        // onFinish.
        mMovieStarActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/filmstar", mMovieStarActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mMovieStarActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mMovieStarActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String message = new String(responseBody);
                LogUtil.i("putUserInfo", message);
                JsonLog.printJson("putUserInfo", message, getRequestURI().toString());
                mMovieStarActivityView.closeProgress();
                StaffInfoBean toJsonVo = HttpUtil.fromJson(message, StaffInfoBean.class);
                // A null parse result is handled by onFailure, with the body as the error message.
                if (toJsonVo == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (toJsonVo.getCode() == 0) {
                    // The same filmstar reply is read into StaffInfoBean here, unlike the
                    // MovieStarBean in the other star presenter.
                    mMovieStarActivityView.excuteSuccessStarCallBack(toJsonVo);
                } else{
                    // A nonzero server code is passed on with the server's message and no data.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(toJsonVo.getCode());
                    vo.setMessage(toJsonVo.getMessage());
                    vo.setData(null);
                    mMovieStarActivityView.excuteFailStarCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieStarActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // Every transport or parse failure reaches the view as code 404 with the same
                // message.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieStarActivityView.excuteFailedCallBack(vo);
            }
        });

    }
}
