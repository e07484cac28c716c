/*
 * Success callback that delivers a NoReadBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.NoReadBean;

public interface FriendsMessageListView extends IBaseActView {
    void excuteSuccessCallBack(NoReadBean noReadBean);
}
