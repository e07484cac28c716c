/*
 * Success callback that delivers only the DataBean part of a CityBean, not the whole bean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CityBean;

public interface CityListIU extends IBaseActView{
    void exectSuccessCallBack(CityBean.DataBean mCityBean);
}
