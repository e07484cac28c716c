/*
 * getGuanzhuParams supplies the request parameters, and excuteSuccessGuanzhuCallBack receives the
 * resulting FollowBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FollowBean;

public interface GuanzhuView extends IBaseActView {
    RequestParams getGuanzhuParams();

    void excuteSuccessGuanzhuCallBack(FollowBean followBean);
}
