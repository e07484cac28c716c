/*
 * Fetches a friends message list and reports the result to the view. getMessageList posts the
 * view's parameters to a caller-chosen path under the service base URL, then parses the reply as a
 * MessageListBean. Code 0 goes to excuteSuccessDataCallBack. A non-zero code, a body that yields
 * no bean, or a transport failure each end in excuteFailedCallBack with a CallBackVo. The progress
 * indicator is shown before the post and again in onStart, and closed in each result handler and
 * again in onFinish.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.FriendsMessageFragmentView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MessageListBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class FriendsMessagePresenter {
    /**
     * View that supplies the request parameters and receives progress and result callbacks. It is
     * set once by the constructor and used from every handler.
     */
    private FriendsMessageFragmentView mFriendsMessageFragmentView;

    public FriendsMessagePresenter(FriendsMessageFragmentView mFriendsMessageFragmentView) {
        this.mFriendsMessageFragmentView = mFriendsMessageFragmentView;
    }

    public void getMessageList(String path) {
        mFriendsMessageFragmentView.showProgress();
        // The path is appended directly after the base URL's trailing slash, so a path of "a/b"
        // posts to the base URL plus "a/b". Parameters are read from the view at call time.
        HttpUtil.post("http://api.movie-service.example/"+path, mFriendsMessageFragmentView.getParamenters(), new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mFriendsMessageFragmentView.showProgress();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                mFriendsMessageFragmentView.closeProgress();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Decodes the body with the platform default charset.
                String response_data=new String(bytes);
                LogUtil.i("putUserInfo-message", response_data);
                JsonLog.printJson("putUserInfo", response_data, this.getRequestURI().toString());
                mFriendsMessageFragmentView.closeProgress();
                MessageListBean bean=HttpUtil.fromJson(response_data, MessageListBean.class);
                if(bean == null) {
                    // A body that maps to no bean is sent through onFailure with the raw text as
                    // the exception message, so the view gets the same generic failure as a
                    // network error.
                    onFailure(i, headers, bytes, new JsonParseException(response_data));
                    return;
                }
                if(bean.getCode()==0){
                    mFriendsMessageFragmentView.excuteSuccessDataCallBack(bean);

                }else{
                    // For a non-zero server code such as 3, the view receives code 3 with the
                    // server's message and null data.
                    CallBackVo callBackVo=new CallBackVo();
                    callBackVo.setCode(bean.getCode());
                    callBackVo.setMessage(bean.getMessage());
                    callBackVo.setData(null);
                    mFriendsMessageFragmentView.excuteFailedCallBack(callBackVo);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                LogUtil.i("putUserInfo", "-----------------" + i);
                LogUtil.i("putUserInfo", "-----------------" + throwable.getMessage());
                mFriendsMessageFragmentView.closeProgress();
                JsonLog.printJson("TAG[onError]", throwable.getMessage(), "");
                CallBackVo callBackVo=new CallBackVo();
                // The fixed code and message are used whatever the HTTP status i or the throwable
                // was, so the view cannot tell failure causes apart.
                callBackVo.setCode(404);
                callBackVo.setMessage("别着急哦~");
                callBackVo.setData(null);
                mFriendsMessageFragmentView.excuteFailedCallBack(callBackVo);
            }
        });
    }
}
