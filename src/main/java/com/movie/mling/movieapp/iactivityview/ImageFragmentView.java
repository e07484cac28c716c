/*
 * Two parameter getters, SetImage and AddImage; excuteSuccessSetCallBack receives the set result
 * as a CallBackVo, and excuteSuccessCallBack receives an ImageBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.ImageBean;

public interface ImageFragmentView extends IBaseActView {
    RequestParams getParamentersSetImage();

    void excuteSuccessSetCallBack(CallBackVo callbackMsg);

    RequestParams getParamentersAddImage();

    void excuteSuccessCallBack(ImageBean backVo);
}
