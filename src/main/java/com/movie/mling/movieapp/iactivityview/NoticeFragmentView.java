/*
 * The implementer supplies request parameters via getParamentersDo and receives two kinds of
 * result: a MsgNoticeBean through excuteSuccessCallBack and a CallBackVo through
 * excuteSuccessDoCallBack.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MsgNoticeBean;

/**
 * 消息页面接口
 */
public interface NoticeFragmentView extends IBaseActView {
    RequestParams getParamentersDo();
    void excuteSuccessCallBack(MsgNoticeBean msgNoticeBean);
    void excuteSuccessDoCallBack(CallBackVo vo);
}
