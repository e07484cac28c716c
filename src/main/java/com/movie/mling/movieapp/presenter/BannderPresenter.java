/*
 * Loads banner data from the movie API for the view given at construction. getBannder posts the
 * view's banner parameters to the fixed base URL plus the path and parses the reply into
 * ActorBannerBean. On code 0 it calls the banner success callback; otherwise it calls the failure
 * callback with a CallBackVo.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.movie.mling.movieapp.iactivityview.BannerView;
import com.movie.mling.movieapp.mode.bean.ActorBannerBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

public class BannderPresenter {

    private BannerView mBannerView;

    public BannderPresenter(BannerView bannerView) {
        mBannerView = bannerView;
    }


    public void getBannder(String path) {
        mBannerView.showProgress();
        HttpUtil.post("http://api.movieapp.example/" + path,mBannerView.getBannerParamenters(),  new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mBannerView.showProgress();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after onSuccess or onFailure, closing the indicator once more, so
                // closeProgress may be called twice or more per request.
                mBannerView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                LogUtil.i("putUserInfo", result);
                JsonLog.printJson("putUserInfo", result, getRequestURI().toString());
                mBannerView.closeProgress();
                ActorBannerBean beans = HttpUtil.fromJson(result, ActorBannerBean.class);
                if (beans == null) {
                    // A null from fromJson is routed through onFailure with a JsonParseException
                    // holding the raw body, so the view receives code 404.
                    onFailure(statusCode, headers, responseBody, new JsonParseException(result));
                    return;
                }
                if (beans.getCode() == 0) {
                    mBannerView.excuteBannerSuccessCallBack(beans);
                } else {
                    // Server-side errors keep their own code and message; data is set to null so
                    // the view gets no payload with a failure.
                    CallBackVo vo = new CallBackVo();
                    vo.setCode(beans.getCode());
                    vo.setMessage(beans.getMessage());
                    vo.setData(null);
                    mBannerView.excuteFailedCallBack(vo);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                LogUtil.i("putUserInfo", "-----------------" + error.getMessage());
                mBannerView.closeProgress();
                JsonLog.printJson("TAG[onError]", error.getMessage(), "");
                CallBackVo vo = new CallBackVo();
                // Every failure reaching here reports 404, so a view checking the code cannot tell
                // parse errors from network errors.
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mBannerView.excuteFailedCallBack(vo);
            }
        });
    }

}
