/*
 * Requests data from the fixed "a/filmrand" action and reports it to a FilmrandActivityView.
 * getFilmrand posts the view's parameters asynchronously. The handler toggles progress, parses the
 * reply into a FilmrandBean, and calls excuteSuccessFilmrandCallBack on code 0. Failures take two
 * separate view callbacks: a non-zero server code goes to excuteFailedCallBack, while transport
 * errors and unparsed replies go to excuteFailFilmrandCallBack.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FilmrandActivityView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FilmrandBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FilmrandActivityPresenter {
    private FilmrandActivityView filmrandActivityView;
    public FilmrandActivityPresenter(FilmrandActivityView filmrandActivityView)
    {
        this.filmrandActivityView=filmrandActivityView;
    }
    /**
     * Returns at once, and results come back later through the view's callbacks.
     */
    public void getFilmrand()
    {
        filmrandActivityView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+"a/filmrand", filmrandActivityView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                filmrandActivityView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Also runs after onSuccess and onFailure, so the view's closeProgress is called
                // twice per request.
                filmrandActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Decoded using the platform default charset.
                String responseBody = new String(responseBytes);
                LogUtil.i("putUserInfo",responseBody);
                JsonLog.printJson("putUserInfo",responseBody,this.getRequestURI().toString());
                filmrandActivityView.closeProgress();
                FilmrandBean filmrandBean=HttpUtil.fromJson(responseBody,FilmrandBean.class);
                // Null is handed to onFailure, so this case lands in excuteFailFilmrandCallBack
                // with code 404, not in excuteFailedCallBack.
                if(filmrandBean == null) {
                    onFailure(statusCode, headers, responseBytes, new JsonParseException(responseBody));
                    return;
                }
                if(filmrandBean.getCode()==0)
                {
                    filmrandActivityView.excuteSuccessFilmrandCallBack(filmrandBean);
                }
                else
                {
                    // Server rejections, for example code 5, reach the view as code 5 with the
                    // server's message through the generic failure callback.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(filmrandBean.getCode());
                    callBackVo.setMessage(filmrandBean.getMessage());
                    callBackVo.setData(null);
                    filmrandActivityView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                LogUtil.i("putUserInfo","-----------------"+statusCode);
                LogUtil.i("putUserInfo","-----------------"+error.getMessage());
                filmrandActivityView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                // Code 404 and the fixed message are used for every failure routed here, whatever
                // the real status.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                filmrandActivityView.excuteFailFilmrandCallBack(callBackVo);
            }
        });
    }

}
