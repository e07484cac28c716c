/*
 * Works like ScreenActivityView, except that its single success callback delivers a StaffListBean
 * instead.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.StaffListBean;

/**
 * 一级筛选页面接口
 */
public interface ScreenActivityView1 extends IBaseActView {
    void excuteSuccessCallBack(StaffListBean bean);
}
