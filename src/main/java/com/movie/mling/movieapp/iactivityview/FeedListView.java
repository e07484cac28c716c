package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FeedMessageBean;

/**
 * Besides the CallBackVo failure callback every view has, this one declares a failure callback
 * that takes a FeedMessageBean.
 */
public interface FeedListView extends IBaseActView {
    RequestParams getFeed();
    void excuteSuccessCallBack(FeedMessageBean feedMessage);
    void excuteFailedCallBack(FeedMessageBean callbackMsg);

}
