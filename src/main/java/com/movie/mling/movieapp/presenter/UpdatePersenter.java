/*
 * Asks the server's service/checkVer endpoint for version information and reports to an UpdateIU
 * view as an UpdateBean or a CallBackVo error. getUdapteApp posts the view's update parameters
 * with an AsyncHttpResponseHandler that parses the body and picks excuteSuccessCallBack or
 * excuteFailedCallBack by the server code. Unlike the other presenters here, no progress is shown
 * when the request starts. The view held from the constructor is the only state.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.UpdateIU;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UpdateBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class UpdatePersenter {
    private UpdateIU mUpdateIU;

    public UpdatePersenter(UpdateIU updateIU) {
        mUpdateIU = updateIU;
    }

    /**
     * Nothing is shown before the post, yet onSuccess and onFailure both call closeProgress, so
     * the view has to handle a close call when no progress was ever opened.
     */
    public void getUdapteApp(){
        // The endpoint is fixed; the request varies only through getParamentersUpdate.
        HttpUtil.post("http://api.movieapp.example/service/checkVer", mUpdateIU.getParamentersUpdate(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Only calls the base class; no progress is opened here.
                super.onStart();
            }

            @Override
            public void onFinish() {
                // Only the base behaviour runs here; closing happens in onSuccess and onFailure
                // instead.
                super.onFinish();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decoded with the platform default charset.
                String result = new String(bytes);

                LogUtil.i("putUserInfo", result);

                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mUpdateIU.closeProgress();


                // A null parse result is sent to onFailure as a JsonParseException holding the
                // body, so a malformed reply is reported like a network failure.
                UpdateBean updateBean=HttpUtil.fromJson(result,UpdateBean.class);
                if (updateBean == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // Code 0 hands the full UpdateBean to the view; any other code forwards the
                // server's message with no data.
                if (updateBean.getCode()==0){//成功


                    mUpdateIU.excuteSuccessCallBack(updateBean);
                }else{
                    CallBackVo<UpdateBean.DataBean> callBackVo=new CallBackVo<>();
                    callBackVo.setCode(updateBean.getCode());
                    callBackVo.setMessage(updateBean.getMessage());
                    callBackVo.setData(null);

                    mUpdateIU.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The HTTP status i is only logged.
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());

                mUpdateIU.closeProgress();

                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");

                CallBackVo<UpdateBean.DataBean> callBackVo = new CallBackVo<>();
                // The code is always 404 here, so the view cannot tell a timeout from an HTTP
                // error or a parse failure.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mUpdateIU.excuteFailedCallBack(callBackVo);
            }
        });

    }
}
