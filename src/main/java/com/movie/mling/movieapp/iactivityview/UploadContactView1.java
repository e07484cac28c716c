/*
 * A narrower contract than UploadContactView: getParamentersUpload supplies request parameters and
 * excuteSuccessCallBack receives an UploadBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.UploadBean;

/**
 * 上传暗语视图接口
 */
public interface UploadContactView1 extends IBaseActView {
    RequestParams getParamentersUpload();
    void excuteSuccessCallBack(UploadBean call);
}
