/*
 * Success callback that delivers a HotKeyBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.HotKeyBean;

public interface HotKeyActivityView extends IBaseActView {
    void excuteSuccessCallBack(HotKeyBean hotKeyBean);
}
