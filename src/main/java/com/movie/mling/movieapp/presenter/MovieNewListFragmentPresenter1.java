/*
 * Loads two independent movie lists for one view, each from a caller-chosen path under the same
 * host. getMovieList1 and getMovieList2 share one flow: show progress, post that list's
 * parameters, then parse the reply into a MovieNewBean. Code 0 goes to the matching numbered
 * success callback, and every other outcome goes to the shared excuteFailedCallBack. The two
 * requests hold no state besides the view, so they can run at the same time and report back in
 * either order.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.MovieNewListFragmentView1;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieNewBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class MovieNewListFragmentPresenter1 {

    /**
     * Only state; both handlers call back into this view asynchronously.
     */
    private MovieNewListFragmentView1 mMovieNewListFragmentView;
    public MovieNewListFragmentPresenter1(MovieNewListFragmentView1 mMovieNewListFragmentView){
        this.mMovieNewListFragmentView = mMovieNewListFragmentView;
    }

    //获取最新电影列表
    public void getMovieList1(String url) {
        // Progress is shown here and again in onStart.
        mMovieNewListFragmentView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+url, mMovieNewListFragmentView.getParamentersList1(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mMovieNewListFragmentView.showProgress();
            }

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
                // Progress is closed here and again in onFinish.
                mMovieNewListFragmentView.closeProgress();
                MovieNewBean movieNewBean = HttpUtil.fromJson(message, MovieNewBean.class);
                // An unparseable body becomes a failure, with the raw body as the exception
                // message.
                if (movieNewBean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (movieNewBean.getCode() == 0) {
                    // The first argument is always null here; the parsed bean goes in the second
                    // position.
                    mMovieNewListFragmentView.excuteSuccessCallBack1(null,movieNewBean);
                } else {
                    // A nonzero server code is passed on with the server's message and null data.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(movieNewBean.getCode());
                    vo.setMessage(movieNewBean.getMessage());
                    vo.setData(null);
                    mMovieNewListFragmentView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieNewListFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // Every transport or parse failure reaches the view as code 404 with the same
                // fixed text; the real status is only logged.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieNewListFragmentView.excuteFailedCallBack(vo);
            }
        });

    }

    //获取最新电影列表
    public void getMovieList2(String url) {
        // Same as getMovieList1, but it reads the second parameter set and reports through the
        // second success callback.
        mMovieNewListFragmentView.showProgress();
        // Same path rule as getMovieList1, using getParamentersList2.
        HttpUtil.post("http://api.movieapp.example/"+url, mMovieNewListFragmentView.getParamentersList2(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mMovieNewListFragmentView.showProgress();
            }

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
                mMovieNewListFragmentView.closeProgress();
                MovieNewBean movieNewBean = HttpUtil.fromJson(message, MovieNewBean.class);
                if (movieNewBean == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (movieNewBean.getCode() == 0) {
                    // Again null first and the bean second; the callback number tells the view
                    // which list answered.
                    mMovieNewListFragmentView.excuteSuccessCallBack2(null,movieNewBean);
                } else {
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(movieNewBean.getCode());
                    vo.setMessage(movieNewBean.getMessage());
                    vo.setData(null);
                    mMovieNewListFragmentView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieNewListFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // Same fixed 404 result as getMovieList1.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieNewListFragmentView.excuteFailedCallBack(vo);
            }
        });

    }

}
