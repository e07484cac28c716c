/*
 * Describes what the actor detail screen supplies for its requests and how results come back.
 * There is one success callback per request, each with its own response type.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorInfoBean;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StarByBean;
import com.movie.mling.movieapp.mode.bean.StarPhoneBean;

/**
 * 演员详情页接口: the profile and its favourite take getParamenters; feedback, contact and buy
 * have their own parameters.
 */
public interface ActorInfoActivityView extends IBaseActView {
    RequestParams getParamentersFeedback();

    RequestParams getParamentersStarBy();

    RequestParams getParamentersStarPhone();

    /**
     * Result of the profile load, which uses the inherited getParamenters.
     */
    void excuteSuccessCallBack(ActorInfoBean vo);

    void excuteSuccessFavCallBack(CallBackVo vo);

    void excuteSuccessFeedbackCallBack(CallBackVo vo);

    void excuteSuccessStarPhoneCallBack(StarPhoneBean vo);

    void excuteSuccessStarByCallBack(StarByBean vo);
}
