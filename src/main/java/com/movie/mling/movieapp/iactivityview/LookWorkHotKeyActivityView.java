/*
 * Declares the single callback through which an implementing screen receives a LookWorkHotKeyBean
 * result.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.LookWorkHotKeyBean;

public interface LookWorkHotKeyActivityView extends IBaseActView {
    void excuteSuccessCallBack(LookWorkHotKeyBean lookWorkHotKeyBean);
}
