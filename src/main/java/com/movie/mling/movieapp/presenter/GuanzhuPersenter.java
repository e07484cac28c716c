/*
 * Sends a follow request and reports the outcome through GuanzhuView. focuOn posts the view's
 * parameters to the fixed feed/follow endpoint and parses the reply as a FollowBean. Code 0 goes
 * to excuteSuccessGuanzhuCallBack. Any other code, an unparseable body or a transport failure ends
 * in excuteFailedCallBack. Unlike the path-based presenters in this package, the caller does not
 * choose the endpoint.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.GuanzhuView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FollowBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class GuanzhuPersenter {
    private GuanzhuView mGuanzhuView;

    public GuanzhuPersenter(GuanzhuView mGuanzhuView) {
        this.mGuanzhuView = mGuanzhuView;
    }

    public void  focuOn() {
        mGuanzhuView.showProgress();
        // getGuanzhuParams is read when focuOn runs, so the view must have its follow target ready
        // before the call.
        HttpUtil.post("http://api.movie-service.example/feed/follow", mGuanzhuView.getGuanzhuParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mGuanzhuView.showProgress();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                mGuanzhuView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response_data=new String(bytes);
                LogUtil.i("putUserInfo-Guanzhu", response_data);
                JsonLog.printJson("putUserInfo", response_data, this.getRequestURI().toString());
                // onFinish runs after this handler and calls closeProgress again, so it is invoked
                // twice for each completed request.
                mGuanzhuView.closeProgress();
                FollowBean bean=HttpUtil.fromJson(response_data,FollowBean.class);
                if(bean == null) {
                    // A null bean is turned into a JsonParseException carrying the raw body and
                    // handled exactly like a transport failure.
                    onFailure(i, headers, bytes, new JsonParseException(response_data));
                    return;
                }
                if(bean.getCode()==0){
                    mGuanzhuView.excuteSuccessGuanzhuCallBack(bean);

                }else{
                    // A non-zero code is forwarded with the server's own message, so a reply with
                    // code 2 reaches the view as code 2 and that message, with no data.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(bean.getCode());
                    callBackVo.setMessage(bean.getMessage());
                    callBackVo.setData(null);
                    mGuanzhuView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());
                mGuanzhuView.closeProgress();
                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                // A transport error and a parse failure both produce this same fixed code and
                // message, independent of the status i.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mGuanzhuView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
