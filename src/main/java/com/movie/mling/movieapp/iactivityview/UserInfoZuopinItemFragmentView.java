/*
 * getParamentersDo supplies request parameters; results come back as a NotWorksBean through
 * excuteSuccessDataCallBack and as a NotWorksDoBean through excuteSuccessDataDoCallBack.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.NotWorksBean;
import com.movie.mling.movieapp.mode.bean.NotWorksDoBean;

/**
 * 个人信息中作品页面接口
 */
public interface UserInfoZuopinItemFragmentView extends IBaseActView {
    RequestParams getParamentersDo();

    void excuteSuccessDataCallBack(NotWorksBean vo);
    void excuteSuccessDataDoCallBack(NotWorksDoBean vo);
}
