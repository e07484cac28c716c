/*
 * Posts a request to a relative path on the app's API host and delivers the result to a
 * PersonFragmentIU view as either a parsed PersonYingBean or a CallBackVo error. getList builds
 * the URL and takes the form parameters from the view. It passes an anonymous
 * AsyncHttpResponseHandler whose callbacks drive the view's progress indicator and its success or
 * failure callback. The view is the only state the presenter holds.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.PersonFragmentIU;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.PersonYingBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class PersonFragmentPresenter {
    /**
     * Set once in the constructor; it supplies the request parameters and receives every progress
     * and result call from the handler below.
     */
    private PersonFragmentIU mPersonFragmentIU;

    public PersonFragmentPresenter(PersonFragmentIU iu) {
        mPersonFragmentIU = iu;
    }

    public void getList(String url){
        // Progress is shown here and again in onStart, so showProgress runs twice per request and
        // the view has to tolerate repeats.
        mPersonFragmentIU.showProgress();
        HttpUtil.post("http://api.movieapp.example/"+url, mPersonFragmentIU.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mPersonFragmentIU.showProgress();
            }

            @Override
            public void onFinish() {
                // closeProgress also runs in onSuccess and onFailure, so a finished request calls
                // it at least twice.
                super.onFinish();
                mPersonFragmentIU.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset.
                String result = new String(bytes);

                LogUtil.i("putUserInfo", result);

                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());

                mPersonFragmentIU.closeProgress();


                // A null from fromJson is sent into onFailure with the raw body as the exception
                // message, so an unreadable reply reaches the view the same way a network error
                // does.
                PersonYingBean listBean=HttpUtil.fromJson(result,PersonYingBean.class);
                if (listBean == null) {
                    onFailure(i, headers, bytes, new JsonParseException(result));
                    return;
                }
                // Server code 0 goes to the success callback; any other code is forwarded with the
                // server's own message and no data.
                if (listBean.getCode()==0){//成功


                    mPersonFragmentIU.excuteSuccessCallBack(listBean);
                }else{
                    CallBackVo callBackVo=new CallBackVo<>();
                    callBackVo.setCode(listBean.getCode());
                    callBackVo.setMessage(listBean.getMessage());
                    callBackVo.setData(null);

                    mPersonFragmentIU.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // i is the HTTP status, which is only logged here; the view never sees it.
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());

                mPersonFragmentIU.closeProgress();

                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");

                CallBackVo callBackVo = new CallBackVo<>();
                // The code is fixed at 404 whatever the cause, so a timeout, an HTTP 500 and a
                // malformed body all look the same to the view.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);

                mPersonFragmentIU.excuteFailedCallBack(callBackVo);

            }
        });

    }
}
