/*
 * Pairs getParams_2, which supplies android-async-http request parameters, with two success
 * callbacks that both take a CallBackVo and differ only by method.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

/**
 * MineFragment主页面接口
 */
public interface MineFragmentView1 extends IBaseActView {
    RequestParams getParams_2();
    void excuteSuccessCallBack1(CallBackVo vo);
    void excuteSuccessAgainCallBack1(CallBackVo vo);
}
