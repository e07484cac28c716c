/*
 * Both public methods go through the private post, which shows progress, appends the given
 * relative url to the base address, sends the chosen parameters, and closes progress in onFinish.
 * The banner flag, captured by the handler, decides how a successful body is read. The body is
 * parsed twice. It is first read as CallBackVo to check the code. Only when the code is 0 is it
 * read again with Gson, into MovieBannerBean or MovieBean.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.MovieBannerBean;
import com.movie.mling.movieapp.iactivityview.MovieNewListFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * 最新作品: the banner (getParamentersBanner), then the works (getParamenters) at the view's url.
 * A code other than 0, or no answer, goes to excuteFailedCallBack.
 */
public class MovieNewListFragmentPresenter {
    private MovieNewListFragmentView mMovieNewListFragmentView;

    public MovieNewListFragmentPresenter(MovieNewListFragmentView mMovieNewListFragmentView) {
        this.mMovieNewListFragmentView = mMovieNewListFragmentView;
    }

    //获取banner
    public void getMovieBannerList(String url) {
        // Sends the banner parameter set and marks the reply to be read as MovieBannerBean.
        post(url, mMovieNewListFragmentView.getParamentersBanner(), true);
    }

    //获取作品列表，banner 已经到了
    public void getMovieList(MovieBannerBean banner, String url) {
        // Sends the view's getParamenters and marks the reply to be read as MovieBean.
        post(url, mMovieNewListFragmentView.getParamenters(), false);
    }

    private void post(String url, RequestParams params, final boolean banner) {
        mMovieNewListFragmentView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mMovieNewListFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String message = new String(responseBody);
                LogUtil.i("putUserInfo", message);
                JsonLog.printJson("putUserInfo", message, getRequestURI().toString());
                // A local Gson later parses the same text a second time, into the concrete bean
                // the view expects.
                Gson gson = new Gson();
                CallBackVo vo = HttpUtil.fromJson(message, CallBackVo.class);
                // If even the generic parse fails, the body goes to onFailure as a
                // JsonParseException and the view gets code 404.
                if (vo == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                // A non-zero code stops here for both kinds, so neither concrete bean is built.
                if (vo.getCode() != 0) {
                    CallBackVo failed = new CallBackVo();
                    failed.setCode(vo.getCode());
                    failed.setMessage(vo.getMessage());
                    failed.setData(null);
                    mMovieNewListFragmentView.excuteFailedCallBack(failed);
                } else if (banner) {
                    mMovieNewListFragmentView.excuteSuccessCallBackBanner(gson.fromJson(message, MovieBannerBean.class));
                } else {
                    // The works list is passed as the second argument.
                    mMovieNewListFragmentView.excuteSuccessCallBack(null, gson.fromJson(message, MovieBean.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Progress closes in onFinish after this runs.
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieNewListFragmentView.excuteFailedCallBack(vo);
            }
        });
    }
}
