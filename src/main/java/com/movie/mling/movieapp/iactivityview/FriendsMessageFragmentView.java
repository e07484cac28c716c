/*
 * Success callback that delivers a MessageListBean to the implementing message list screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.MessageListBean;

public interface FriendsMessageFragmentView extends IBaseActView {
    void excuteSuccessDataCallBack(MessageListBean messageListBean);
}
