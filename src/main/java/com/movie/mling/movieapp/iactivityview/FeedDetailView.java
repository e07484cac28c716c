/*
 * Success callback that delivers a FeedDetailBean to the implementing feed detail screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FeedDetailBean;

public interface FeedDetailView extends IBaseActView {
    void excuteSuccessCallBack(FeedDetailBean feedDetailBean);
}
