/*
 * Single callback that receives an album's pictures as an ImageInfoBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ImageInfoBean;

/**
 * 相册图片页面接口
 */
public interface ImageInfoActivityView extends IBaseActView {
    void excuteSuccessCallBack(ImageInfoBean imageInfoBean);
}
