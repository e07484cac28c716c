/*
 * Declares a single success callback that delivers a CallBackVo to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

/**
 * 忘记密码接口
 */
public interface ResetPassActivityView extends IBaseActView {
    void excuteSuccessCallBack(CallBackVo call);
}
