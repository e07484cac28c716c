/*
 * Login success callback that delivers a UserVo to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.UserVo;

public interface LoginActivityView extends IBaseActView {
    void excuteSuccessCallBack( UserVo mUserVo);
}
