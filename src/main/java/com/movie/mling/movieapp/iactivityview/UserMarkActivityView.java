/*
 * Declares one success callback through which the implementing screen receives a UserMarkBean
 * result.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.UserMarkBean;

/**
 * 用户暗形页面接口
 */
public interface UserMarkActivityView extends IBaseActView {
    void excuteSuccessCallBack(UserMarkBean userMarkBean);
}
