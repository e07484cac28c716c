/*
 * The success and failure callbacks both take an UpdateBean, while getParamentersUpdate supplies
 * the request parameters that the implementer builds.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.UpdateBean;

/**
 * 升级
 */
public interface UpdateIU extends IBaseActView {
    void excuteSuccessCallBack(UpdateBean call);
    void excuteFailureCallBack(UpdateBean call);
    RequestParams getParamentersUpdate();
}
