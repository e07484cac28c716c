/*
 * Has the same success and failure split as MovieStarActivityView, except that success carries a
 * StaffInfoBean; failure still arrives as a CallBackVo.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;

/**
 * 电影详情页的剧组成员View
 */
public interface MovieStarActivityView1 extends IBaseActView{
    void excuteSuccessStarCallBack(StaffInfoBean vo);
    void excuteFailStarCallBack(CallBackVo vo);
}
