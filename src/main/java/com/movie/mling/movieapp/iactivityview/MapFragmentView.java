/*
 * The implementer supplies request parameters through getMovieParamenters and receives results
 * through two separate callbacks, one carrying a NearBean and the other a MapMovieBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.MapMovieBean;
import com.movie.mling.movieapp.mode.bean.NearBean;

/**
 * 地图视图接口
 */
public interface MapFragmentView extends IBaseActView {
    void excuteSuccessGetListCallBack(NearBean nearBean);
    void excuteSuccessMovieListCallBack(MapMovieBean vo);
    RequestParams getMovieParamenters();
}
