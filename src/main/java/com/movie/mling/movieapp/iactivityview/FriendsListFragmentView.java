/*
 * Success callback that delivers a FriendsListBean to the implementing friends list screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FriendsListBean;

public interface FriendsListFragmentView extends IBaseActView {
    void excuteSuccessDataCallBack(FriendsListBean friendsListBean);
}
