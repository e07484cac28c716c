/*
 * Declares one success callback that passes a whole MovieBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.MovieBean;

/**
 * 搜索结果v层接口
 */
public interface SearchSuccessActivityView extends IBaseActView {
    void excuteSuccessCallBack(MovieBean movieBean);
}
