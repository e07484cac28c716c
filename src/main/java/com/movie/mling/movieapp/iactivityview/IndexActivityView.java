/*
 * getParamentersCount supplies parameters whose result comes back as a MessageCountBean through
 * excuteSuccessCountCallBack; a separate callback takes a CallBackVo.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MessageCountBean;

public interface IndexActivityView extends IBaseActView {

    RequestParams getParamentersCount();

    void excuteSuccessCountCallBack(MessageCountBean callbackMsg);

    void excuteSuccessCallBack(CallBackVo callbackMsg);
}
