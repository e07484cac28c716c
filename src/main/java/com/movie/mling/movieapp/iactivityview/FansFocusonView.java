/*
 * Pairs each parameter getter with the callback of matching name: getParamentersList with the
 * FansFocusonListBean callback, and getGuanzhuParams with the FollowBean callback.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FansFocusonListBean;
import com.movie.mling.movieapp.mode.bean.FollowBean;

public interface FansFocusonView extends IBaseActView {
    RequestParams getParamentersList();

    void excuteSuccessListCallBack(FansFocusonListBean fansFocusonListBean);

    RequestParams getGuanzhuParams();

    void excuteSuccessGuanzhuCallBack(FollowBean followBean);
}
