/*
 * Four public methods each name a relative endpoint path and a request kind, and all of them go
 * through the private post, so they share one handler shape. post shows progress, appends the path
 * to the base address, sends the view's getParamenters, and closes progress in onFinish. The reply
 * is always parsed as MovieInfoBean. The kind captured by the handler only picks which success
 * callback receives it.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.MovieInfoActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieInfoBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * 作品详情: the work's info, and its follow, like and "pao" marks, each a toggle on the server.
 * All four take the view's getParamenters; a code other than 0, or no answer, goes to
 * excuteFailedCallBack.
 */
public class MovieInfoActivityPresenter {
    /**
     * Request kinds. They are passed into post and captured by the handler to choose the success
     * callback; only their being distinct matters.
     */
    private static final int INFO = 1;
    private static final int FAV = 2;
    private static final int DIG = 3;
    private static final int PAO = 4;

    private MovieInfoActivityView mMovieInfoActivityView;

    public MovieInfoActivityPresenter(MovieInfoActivityView mMovieInfoActivityView) {
        this.mMovieInfoActivityView = mMovieInfoActivityView;
    }

    //获取作品信息
    public void getMovieInfo() {
        post("service/filmGet", INFO);
    }

    //关注
    public void getMovieFavInfo() {
        post("service/fav", FAV);
    }

    //点赞
    public void getMovieDigInfo() {
        post("service/dig", DIG);
    }

    //跑组
    public void getMoviePaoInfo() {
        post("service/pao", PAO);
    }

    /**
     * which must be one of the four kinds; any value other than INFO, FAV or DIG falls through to
     * the pao callback.
     */
    private void post(String path, final int which) {
        mMovieInfoActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + path, mMovieInfoActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mMovieInfoActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String message = new String(responseBody);
                LogUtil.i("putUserInfo", message);
                JsonLog.printJson("putUserInfo", message, getRequestURI().toString());
                MovieInfoBean bean = HttpUtil.fromJson(message, MovieInfoBean.class);
                // A null parse result is sent to onFailure with the raw body as the exception
                // message, so the view sees code 404.
                if (bean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                // The code is checked before the kind, so a non-zero code from any of the four
                // requests goes to the same failure callback. For example, getMovieDigInfo posts
                // service/dig with DIG: code 0 reaches excuteSuccessDigCallBack, while code 1
                // reaches excuteFailedCallBack carrying code 1.
                if (bean.getCode() != 0) {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(bean.getCode());
                    vo.setMessage(bean.getMessage());
                    vo.setData(null);
                    mMovieInfoActivityView.excuteFailedCallBack(vo);
                } else if (which == INFO) {
                    mMovieInfoActivityView.excuteSuccessCallBack(bean);
                } else if (which == FAV) {
                    mMovieInfoActivityView.excuteSuccessFavCallBack(bean);
                } else if (which == DIG) {
                    mMovieInfoActivityView.excuteSuccessDigCallBack(bean);
                } else {
                    mMovieInfoActivityView.excuteSuccessPaoCallBack(bean);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Progress is not closed here, because onFinish does it after this runs.
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieInfoActivityView.excuteFailedCallBack(vo);
            }
        });
    }
}
