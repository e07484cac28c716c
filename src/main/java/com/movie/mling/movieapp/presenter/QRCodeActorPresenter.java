/*
 * Fetches QR-related actor data by posting to a caller-chosen path on the API host and reports to
 * a QRCodeUI view. getList reads the form parameters from the view and hands the request to an
 * AsyncHttpResponseHandler. That handler shows and hides progress, parses the body into
 * QRActorBean, and ends with either excuteSuccessCallBack or excuteFailedCallBack. The view passed
 * to the constructor is the presenter's only state.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.QRCodeUI;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.QRActorBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class QRCodeActorPresenter {
    private QRCodeUI mQRCodeUI;

    public QRCodeActorPresenter(QRCodeUI iu) {
        mQRCodeUI = iu;
    }

    public void getList(String url){
        // showProgress runs here and again in onStart, so the view gets two show calls per
        // request.
        mQRCodeUI.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+url, mQRCodeUI.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mQRCodeUI.showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onSuccess and onFailure close progress too, so closeProgress is called more than
                // once per finished request.
                mQRCodeUI.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Uses the platform default charset to turn the body into text.
                String result = new String(bytes);

                LogUtil.i("putUserInfo", result);

                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mQRCodeUI.closeProgress();


                // If parsing yields null, control goes straight to onFailure with a
                // JsonParseException holding the raw text, reusing the generic error path.
                QRActorBean listBean=HttpUtil.fromJson(result, QRActorBean.class);
                if (listBean == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // Only code 0 counts as success; any other server code is wrapped with its message
                // and null data.
                if (listBean.getCode()==0){//成功


                    mQRCodeUI.excuteSuccessCallBack(listBean);
                }else{
                    CallBackVo callBackVo=new CallBackVo<>();
                    callBackVo.setCode(listBean.getCode());
                    callBackVo.setMessage(listBean.getMessage());
                    callBackVo.setData(null);

                    mQRCodeUI.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The HTTP status i is logged but not passed to the view.
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());

                mQRCodeUI.closeProgress();

                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");

                CallBackVo callBackVo = new CallBackVo<>();
                // A fixed 404 and a fixed message replace the real cause, so transport errors and
                // parse errors cannot be told apart by the view.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mQRCodeUI.excuteFailedCallBack(callBackVo);

            }
        });

    }
}
