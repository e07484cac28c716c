/*
 * Extends IBaseActView with two success callbacks that both take a CallBackVo, so the implementer
 * tells the results apart only by which method is called.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

/**
 * MineFragment主页面接口
 */
public interface MineFragmentView extends IBaseActView {
    void excuteSuccessCallBack(CallBackVo vo);
    void excuteSuccessAgainCallBack(CallBackVo vo);
}
