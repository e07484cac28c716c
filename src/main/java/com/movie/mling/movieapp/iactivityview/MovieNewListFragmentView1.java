/*
 * The implementer supplies two separate sets of request parameters, through getParamentersList1
 * and getParamentersList2, and each set has a callback with the same number.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.mode.bean.MovieNewBean;

/**
 * 最新作品接口
 */
public interface MovieNewListFragmentView1 extends IBaseActView{
    RequestParams getParamentersList1();
    RequestParams getParamentersList2();
    /**
     * Each callback receives a MovieBean.DataBean.ListBean together with the MovieNewBean, so both
     * values arrive in one call.
     */
    void excuteSuccessCallBack1(MovieBean.DataBean.ListBean ads, MovieNewBean vo);
    void excuteSuccessCallBack2(MovieBean.DataBean.ListBean ads, MovieNewBean vo);
}
