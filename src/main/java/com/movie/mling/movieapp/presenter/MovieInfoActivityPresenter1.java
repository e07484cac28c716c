/*
 * Fetches four kinds of data about one film-industry person and hands each result to a single
 * view. Each public method shows progress, then posts the view's current parameters to its own
 * endpoint with a fresh asynchronous handler. The handler turns the reply into one view call: the
 * parsed StaffInfoBean on server code 0, or a CallBackVo on any other outcome. The methods differ
 * only in endpoint and success callback. They share only the view reference, so several requests
 * can be in flight at once and each closes the same progress indicator.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.MovieInfoActivityView1;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class MovieInfoActivityPresenter1 {

    /**
     * Sole state, shared by all four requests; the handlers call into it later, on response, after
     * the method that started the request has returned.
     */
    private MovieInfoActivityView1 mMovieInfoActivityView;
    public MovieInfoActivityPresenter1(MovieInfoActivityView1 mMovieInfoActivityView){
        this.mMovieInfoActivityView = mMovieInfoActivityView;
    }

    //获取电影圈人物信息
    public void getMovieInfo() {
        // Progress is shown here and again in onStart, so the view receives showProgress twice for
        // each request.
        mMovieInfoActivityView.showProgress();
        // Parameters are read from the view when this method runs, not when the reply arrives, so
        // later changes in the view do not affect this request.
        HttpUtil.post("http://api.movieapp.example/service/staff", mMovieInfoActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mMovieInfoActivityView.showProgress();

            }

            @Override
            public void onFinish() {
                // onFinish closes progress whatever the outcome; onSuccess and onFailure close it
                // as well, so closeProgress reaches the view more than once per request.
                super.onFinish();
                mMovieInfoActivityView.closeProgress();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // new String(byte[]) decodes the body with the platform default charset.
                String message = new String(responseBody);
                LogUtil.i("putUserInfo", message);
                // Logs the raw JSON together with the URI this handler's request was sent to.
                JsonLog.printJson("putUserInfo", message, getRequestURI().toString());
                mMovieInfoActivityView.closeProgress();
                StaffInfoBean toJsonVo = HttpUtil.fromJson(message, StaffInfoBean.class);
                // An unparseable reply is treated like a network failure: onFailure is called
                // directly with a JsonParseException whose message is the raw body, so the view
                // gets the generic 404 vo and the body shows up in the error log.
                if (toJsonVo == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                // Server code 0 means success and the whole parsed bean goes to the view; any
                // other code, for example 3, is copied with the server's message into a CallBackVo
                // with null data.
                if (toJsonVo.getCode() == 0) {
                    mMovieInfoActivityView.excuteSuccessCallBack(toJsonVo);
                } else{
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(toJsonVo.getCode());
                    vo.setMessage(toJsonVo.getMessage());
                    vo.setData(null);
                    mMovieInfoActivityView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Reached for transport errors from the library and for the null-parse case above;
                // the real status code is only logged.
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieInfoActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // The view always gets code 404 and the same fixed message here, whatever the real
                // status or error was, so it cannot tell a timeout from a bad body.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieInfoActivityView.excuteFailedCallBack(vo);
            }
        });

    }

    //获取电影圈人物关注信息
    public void getMovieFavInfo() {
        // Same flow as getMovieInfo against the fav endpoint; only success goes to a different
        // view callback, and failures share excuteFailedCallBack.
        mMovieInfoActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/fav", mMovieInfoActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mMovieInfoActivityView.showProgress();

            }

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
                mMovieInfoActivityView.closeProgress();
                StaffInfoBean toJsonVo = HttpUtil.fromJson(message, StaffInfoBean.class);
                if (toJsonVo == null) {
                    // Unparseable body: routed to onFailure with the body as the exception
                    // message, as in getMovieInfo.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (toJsonVo.getCode() == 0) {
                    // The fav reply is parsed into the same StaffInfoBean type and reaches the
                    // view through excuteSuccessFavCallBack.
                    mMovieInfoActivityView.excuteSuccessFavCallBack(toJsonVo);
                } else{
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(toJsonVo.getCode());
                    vo.setMessage(toJsonVo.getMessage());
                    vo.setData(null);
                    mMovieInfoActivityView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieInfoActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // Fixed 404 code and message replace the real failure details.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieInfoActivityView.excuteFailedCallBack(vo);
            }
        });

    }

    //获取电影圈人物dig信息
    public void getMovieDigInfo() {
        // Same flow as getMovieInfo against the dig endpoint; success goes to
        // excuteSuccessDigCallBack.
        mMovieInfoActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/dig", mMovieInfoActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mMovieInfoActivityView.showProgress();

            }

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
                mMovieInfoActivityView.closeProgress();
                StaffInfoBean toJsonVo = HttpUtil.fromJson(message, StaffInfoBean.class);
                if (toJsonVo == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (toJsonVo.getCode() == 0) {
                    // The dig result is also a StaffInfoBean; only the callback name tells the
                    // view which request answered.
                    mMovieInfoActivityView.excuteSuccessDigCallBack(toJsonVo);
                } else{
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(toJsonVo.getCode());
                    vo.setMessage(toJsonVo.getMessage());
                    vo.setData(null);
                    mMovieInfoActivityView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieInfoActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // Fixed 404 code and message replace the real failure details.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieInfoActivityView.excuteFailedCallBack(vo);
            }
        });

    }

    //获取电影圈人物pao信息
    public void getMoviePaoInfo() {
        // Same flow as getMovieInfo against the pao endpoint; success goes to
        // excuteSuccessPaoCallBack.
        mMovieInfoActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/service/pao", mMovieInfoActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mMovieInfoActivityView.showProgress();

            }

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
                mMovieInfoActivityView.closeProgress();
                StaffInfoBean toJsonVo = HttpUtil.fromJson(message, StaffInfoBean.class);
                if (toJsonVo == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (toJsonVo.getCode() == 0) {
                    // The pao result is also a StaffInfoBean, so the view tells the replies apart
                    // only by which callback is called.
                    mMovieInfoActivityView.excuteSuccessPaoCallBack(toJsonVo);
                } else{
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(toJsonVo.getCode());
                    vo.setMessage(toJsonVo.getMessage());
                    vo.setData(null);
                    mMovieInfoActivityView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mMovieInfoActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // Fixed 404 code and message replace the real failure details.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mMovieInfoActivityView.excuteFailedCallBack(vo);
            }
        });

    }

}
