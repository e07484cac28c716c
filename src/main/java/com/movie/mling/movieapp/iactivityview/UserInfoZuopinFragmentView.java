/*
 * getParamentersBanner supplies request parameters and excuteSuccessCallBackBanner receives a
 * UserVo, while two further callbacks each pass a UserVo.DataBean.StaffBean alongside their
 * result.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.mode.bean.UserVo;

/**
 * 个人信息中作品页面接口
 */
public interface UserInfoZuopinFragmentView extends IBaseActView {
    RequestParams getParamentersBanner();
    void excuteSuccessCallBackBanner(UserVo vo);
    /**
     * Unlike excuteSuccessDataCallBack, this callback pairs the StaffBean with a MovieBean rather
     * than a UserVo.
     */
    void excuteSuccessCallBack(UserVo.DataBean.StaffBean ads, MovieBean vo);
    void excuteSuccessDataCallBack(UserVo.DataBean.StaffBean ads, UserVo vo);

}
