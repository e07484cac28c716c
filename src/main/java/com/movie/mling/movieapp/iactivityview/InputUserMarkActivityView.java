/*
 * Success callback for a user mark input screen, delivering the result as a CallBackVo.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

public interface InputUserMarkActivityView extends IBaseActView {
    void excuteSuccessCallBack(CallBackVo  callbackMsg);
}
