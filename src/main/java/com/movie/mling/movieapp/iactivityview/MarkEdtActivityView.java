/*
 * Declares the single success callback that hands a CallBackVo to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

public interface MarkEdtActivityView extends IBaseActView {
    void excuteSuccessCallBack(CallBackVo callBackVo);
}
