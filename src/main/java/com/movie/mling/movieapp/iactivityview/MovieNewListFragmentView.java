/*
 * Banner results arrive as a MovieBannerBean. Work results come in two shapes, MovieBean and
 * MovieNewBean, each passed together with one ListBean from its own data.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.base.MovieBannerBean;
import com.movie.mling.movieapp.mode.bean.MovieBean;
import com.movie.mling.movieapp.mode.bean.MovieNewBean;

/**
 * 最新作品接口: the banner first (getParamentersBanner), then the works (getParamenters).
 */
public interface MovieNewListFragmentView extends IBaseActView {
    RequestParams getParamentersBanner();

    void excuteSuccessCallBackBanner(MovieBannerBean vo);

    void excuteSuccessCallBack(MovieBean.DataBean.ListBean ads, MovieBean vo);

    void excuteSuccessDataCallBack(MovieNewBean.DataBean.ListBean ads, MovieNewBean vo);
}
