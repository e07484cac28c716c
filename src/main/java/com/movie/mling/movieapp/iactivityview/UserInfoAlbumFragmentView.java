/*
 * Declares two request-parameter suppliers, getParamentersAddImage and getParamentersSetImage, and
 * two callbacks: excuteSuccessCallBack receives an ImageBean and excuteSuccessSetCallBack receives
 * a CallBackVo.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ImageBean;

/**
 * 个人信息中影集页面接口
 */
public interface UserInfoAlbumFragmentView extends IBaseActView {
    RequestParams getParamentersAddImage();
    RequestParams getParamentersSetImage();
    void excuteSuccessCallBack(ImageBean imageBean);
    void excuteSuccessSetCallBack(CallBackVo callBackVo);
}
