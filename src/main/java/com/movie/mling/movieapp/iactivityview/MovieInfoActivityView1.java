/*
 * Mirrors MovieInfoActivityView method for method, but each of its four success callbacks receives
 * a StaffInfoBean instead of a MovieInfoBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.StaffInfoBean;

/**
 * 作品详情页接口
 */
public interface MovieInfoActivityView1 extends IBaseActView {
    void excuteSuccessCallBack(StaffInfoBean vo);
    void excuteSuccessDigCallBack(StaffInfoBean vo);
    void excuteSuccessPaoCallBack(StaffInfoBean vo);
    void excuteSuccessFavCallBack(StaffInfoBean vo);

}
