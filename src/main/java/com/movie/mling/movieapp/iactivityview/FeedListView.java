package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FeedMessageBean;

/**
 * Failure here carries a FeedMessageBean, not the CallBackVo that other views use.
 */
public interface FeedListView extends IBaseActView {
    RequestParams getFeed();
    void excuteSuccessCallBack(FeedMessageBean feedMessage);
    void excuteFailedCallBack(FeedMessageBean callbackMsg);

}
