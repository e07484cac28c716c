/*
 * Fetches a list of nearby people from a caller-chosen path and returns it to a NearByListView.
 * getList shows progress, posts the view's parameters, and parses the reply as a NearByPersonBean.
 * On code 0 it echoes the caller's type back with the bean, so one view can run several list
 * requests and tell the replies apart. Failures carry no type.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.NearByListView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.NearByPersonBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class NearByActorPresenter {

    private NearByListView mNearByListView;
    public NearByActorPresenter(NearByListView mNearByListView){
        this.mNearByListView = mNearByListView;
    }

    /**
     * type is final so the anonymous handler can capture it; it is not sent to the server, only
     * handed back on success.
     */
    public void getList(String url,final String type) {
        mNearByListView.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+url, mNearByListView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mNearByListView.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mNearByListView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String message = new String(responseBody);
                LogUtil.i("putUserInfo", message);
                JsonLog.printJson("putUserInfo", message, getRequestURI().toString());
                mNearByListView.closeProgress();
                NearByPersonBean toJsonVo = HttpUtil.fromJson(message, NearByPersonBean.class);
                if (toJsonVo == null) {
                    // Unparseable reply: onFailure is called directly, with the body as the
                    // exception message.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (toJsonVo.getCode() == 0) {
                    // The success callback gets the bean together with the type this call was made
                    // with.
                    mNearByListView.excuteSuccessCallBack(toJsonVo,type);
                }  else{
                    // Server-reported errors keep their code and message but lose the type.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(toJsonVo.getCode());
                    vo.setMessage(toJsonVo.getMessage());
                    vo.setData(null);
                    mNearByListView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mNearByListView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(),"");
                CallBackVo vo = new CallBackVo();
                // Transport and parse failures always report code 404 with fixed text and no type,
                // so the view cannot tell which request failed.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mNearByListView.excuteFailedCallBack(vo);
            }
        });

    }

}
