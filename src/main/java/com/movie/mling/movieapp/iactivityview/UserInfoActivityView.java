/*
 * Its three success callbacks deliver different kinds of result: a UserVo, a CallBackVo, and a
 * bare String named url rather than a bean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;

/**
 * 用户个人信息页面接口
 */
public interface UserInfoActivityView extends IBaseActView {
    void excuteSuccessCallBack(UserVo vo);
    void excuteSuccessHHCallBack(CallBackVo vo);
    void excuteSuccessPDFCallBack(String url);
}
