/*
 * View side of a network request: progress show/hide, failure callback, and the request parameters
 * to send.
 */
package com.movie.mling.movieapp.base;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.mode.bean.CallBackVo;

// 请求网络的view接口
public interface IBaseActView {

    void showProgress();

    void closeProgress();

    void excuteFailedCallBack(CallBackVo vo);

    RequestParams getParamenters();
}
