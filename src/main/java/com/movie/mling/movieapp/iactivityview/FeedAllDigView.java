/*
 * Success callback that delivers a FeedAllDigBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FeedAllDigBean;

public interface FeedAllDigView extends IBaseActView {
    void excuteSuccessCallBack(FeedAllDigBean feedDigBean);
}
