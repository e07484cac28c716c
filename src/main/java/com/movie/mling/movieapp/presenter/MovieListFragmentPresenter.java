/*
 * Fetches movie lists by HTTP POST and reports the outcome to a view through its callbacks. Each
 * request method posts the view's parameters, shows progress, and then routes the response. A
 * parsed MovieBean with code 0 goes to the success callback. A nonzero code becomes a CallBackVo
 * carrying the server's code and message. A transport error or a body that yields no bean becomes
 * a CallBackVo with code 404. Progress is closed both in onSuccess or onFailure and again in
 * onFinish, so closeProgress can run more than once per request.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.MovieListFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class MovieListFragmentPresenter {
    /**
     * The single view both supplies the request parameters and receives progress and result
     * callbacks; it is fixed at construction and shared by every response handler.
     */
    private MovieListFragmentView mMovieListFragmentView;

    public MovieListFragmentPresenter(MovieListFragmentView mMovieListFragmentView) {
        this.mMovieListFragmentView = mMovieListFragmentView;
    }

    public void getMovieList(final String path) {
        // Progress is shown here and again in onStart, so showProgress is called twice for one
        // request.
        mMovieListFragmentView.showProgress();

        HttpUtil.post("http://api.movie.example/" + path, mMovieListFragmentView.getParamenters(), new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mMovieListFragmentView.showProgress();
            }

            @Override
            public void onFinish() {
                // Closing progress here as well covers both outcomes, since onFinish follows
                // success and failure alike.
                super.onFinish();

                mMovieListFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the bytes with the platform default charset.
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mMovieListFragmentView.closeProgress();

                // When fromJson yields no bean, the response is treated as a failure even though
                // the HTTP call succeeded.
                MovieBean bean = HttpUtil.fromJson(result, MovieBean.class);
                if (bean == null) {
                    // The JsonParseException carries the raw body as its message, which onFailure
                    // logs before sending the fixed 404 result.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }

                // A code of 0 in the body marks success; any other value is passed on with the
                // server's own message.
                if (bean.getCode() == 0) {
                    mMovieListFragmentView.excuteSuccessCallBack(bean);
                } else {//错误回调
                    CallBackVo callBackVo = new CallBackVo();
                    callBackVo.setCode(bean.getCode());
                    callBackVo.setMessage(bean.getMessage());
                    callBackVo.setData(null);
                    mMovieListFragmentView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                // Concatenation prints "null" when the error has no message, rather than throwing.
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieListFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");

                CallBackVo callBackVo = new CallBackVo();
                // The reported code is always 404, whatever the real HTTP status or parse error
                // was, so the view cannot tell these causes apart.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mMovieListFragmentView.excuteFailedCallBack(callBackVo);
            }
        });
    }

    public void getMovieCollectList(String path) {
        mMovieListFragmentView.showProgress();

        // Posts to the fixed favList address, then handles the response exactly as getMovieList
        // does.
        HttpUtil.post("http://api.movie.example/service/favList", mMovieListFragmentView.getParamenters(), new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mMovieListFragmentView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                mMovieListFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mMovieListFragmentView.closeProgress();

                MovieBean bean = HttpUtil.fromJson(result, MovieBean.class);
                if (bean == null) {
                    // A body that yields no bean falls through to the same 404 failure path as a
                    // network error.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }

                if (bean.getCode() == 0) {
                    mMovieListFragmentView.excuteSuccessCallBack(bean);
                } else {//错误回调
                    CallBackVo callBackVo = new CallBackVo();
                    callBackVo.setCode(bean.getCode());
                    callBackVo.setMessage(bean.getMessage());
                    callBackVo.setData(null);
                    mMovieListFragmentView.excuteFailedCallBack(callBackVo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieListFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");

                CallBackVo callBackVo = new CallBackVo();
                // As with the list request, every failure reaches the view as code 404 with the
                // same fixed message.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mMovieListFragmentView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
