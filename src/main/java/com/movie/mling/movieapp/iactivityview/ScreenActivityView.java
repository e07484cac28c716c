/*
 * Declares one success callback that hands the implementer a ScreenBean result.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ScreenBean;

/**
 * 筛选页面接口
 */
public interface ScreenActivityView extends IBaseActView {
    void excuteSuccessCallBack(ScreenBean bean);
}
