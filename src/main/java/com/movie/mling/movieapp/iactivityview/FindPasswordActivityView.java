/*
 * Two CallBackVo success callbacks, a general one and one for the code request, plus
 * getParamentersSend, which supplies the parameters for sending.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

public interface FindPasswordActivityView extends IBaseActView {
    void excuteSuccessCallBack(CallBackVo callBackVo);

    RequestParams getParamentersSend();

    void excuteSuccessGetCodeCallBack(CallBackVo callbackMsg);
}
