/*
 * Provides two request-parameter suppliers, getParamentersSend and getParamentersShow, plus three
 * success callbacks that all take a CallBackVo, so the outcomes differ only by method.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

/**
 * 注册页面接口
 */
public interface RegisterActivityView extends IBaseActView {
    RequestParams getParamentersSend();
    RequestParams getParamentersShow();
    void excuteSuccessGetCodeCallBack(CallBackVo call);
    void excuteSuccessGetChowCodeCallBack(CallBackVo call);
    void excuteSuccessGetRegisterCallBack(CallBackVo call);
}
