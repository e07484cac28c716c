/*
 * Runs four requests for the actor detail page through one private post. Each public method picks
 * its parameters from the view and a constant saying which answer it expects. post first checks
 * the code through a CallBackVo parse, then picks the success callback by that constant. For the
 * profile and contact answers it parses the body a second time into a fuller bean. Only onFinish
 * closes the progress, so each request gives one showProgress and one closeProgress.
 */
package com.movie.mling.movieapp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.iactivityview.ActorInfoActivityView;
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StarPhoneBean;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.movie.mling.movieapp.utils.common.log.LogUtil;
import com.movie.mling.movieapp.utils.common.log.klog.JsonLog;

import cz.msebera.android.httpclient.Header;

/**
 * 演员详情: the profile, its favourite, feedback and contact. Each posts to the path it is given;
 * a code other than 0, or no answer, goes to excuteFailedCallBack.
 */
public class ActorInfoActivityPresenter {
    /**
     * These choose which success callback post calls; the values only need to differ.
     */
    private static final int INFO = 1;
    private static final int FAV = 2;
    private static final int FEEDBACK = 3;
    private static final int PHONE = 4;

    private ActorInfoActivityView mActorInfoActivityView;

    public ActorInfoActivityPresenter(ActorInfoActivityView mActorInfoActivityView) {
        this.mActorInfoActivityView = mActorInfoActivityView;
    }

    //演员详情
    public void getInfo(String url) {
        // Uses the same view parameters as getActorFav; the two differ only in url and callback.
        post(url, mActorInfoActivityView.getParamenters(), INFO);
    }

    //收藏演员，再次请求取消收藏
    public void getActorFav(String url) {
        post(url, mActorInfoActivityView.getParamenters(), FAV);
    }

    //意见反馈
    public void getActorFeedback(String url) {
        post(url, mActorInfoActivityView.getParamentersFeedback(), FEEDBACK);
    }

    //查看联系方式
    public void getStarPhone(String url) {
        post(url, mActorInfoActivityView.getParamentersStarPhone(), PHONE);
    }

    /**
     * which is final so the handler can read it when the answer arrives. Any value other than
     * INFO, FAV or FEEDBACK leads to the contact callback.
     */
    private void post(String url, RequestParams params, final int which) {
        mActorInfoActivityView.showProgress();
        // There is no onStart override here, unlike the other presenters, so showProgress is
        // called only once, just above.
        HttpUtil.post("http://api.movieapp.example/" + url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mActorInfoActivityView.closeProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String message = new String(responseBody);
                LogUtil.i("putUserInfo", message);
                JsonLog.printJson("putUserInfo", message, getRequestURI().toString());
                Gson gson = new Gson();
                // This first parse is only for code and message; for INFO and PHONE the success
                // body is parsed again below into its own bean.
                CallBackVo vo = HttpUtil.fromJson(message, CallBackVo.class);
                if (vo == null) {
                    onFailure(statusCode, headers, responseBody, new JsonParseException(message));
                    return;
                }
                if (vo.getCode() != 0) {
                    CallBackVo failed = new CallBackVo();
                    failed.setCode(vo.getCode());
                    failed.setMessage(vo.getMessage());
                    failed.setData(null);
                    mActorInfoActivityView.excuteFailedCallBack(failed);
                } else if (which == INFO) {
                    // Example: {"code":0,"data":{...}} after getInfo is read as an ActorInfoBean
                    // and handed on whole.
                    mActorInfoActivityView.excuteSuccessCallBack(gson.fromJson(message, ActorInfoBean.class));
                } else if (which == FAV) {
                    mActorInfoActivityView.excuteSuccessFavCallBack(vo);
                } else if (which == FEEDBACK) {
                    mActorInfoActivityView.excuteSuccessFeedbackCallBack(vo);
                } else {
                    mActorInfoActivityView.excuteSuccessStarPhoneCallBack(gson.fromJson(message, StarPhoneBean.class));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Unlike the other presenters, the cause is not logged here; the view gets 404 and
                // the fixed text.
                LogUtil.i("putUserInfo", "-----------------" + statusCode);
                CallBackVo vo = new CallBackVo();
                vo.setCode(404);
                vo.setMessage("别着急哦~");
                vo.setData(null);
                mActorInfoActivityView.excuteFailedCallBack(vo);
            }
        });
    }
}
