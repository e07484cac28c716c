/*
 * One request-parameter supplier, getParamentersSend, sits beside four success callbacks; two take
 * a CallBackVo and two take a UserVo, so same-typed results differ only by method.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;

/**
 * 我的信息页面接口
 */
public interface UserInfoFragmentView extends IBaseActView {
    RequestParams getParamentersSend();
    void excuteSuccessCallBack(CallBackVo vo);
    void excuteSuccessUserImageCallBack(UserVo vo);
    void excuteSuccessUserInfoCallBack(UserVo userInfoBean);
    void excuteSuccessGetCodeCallBack(CallBackVo vo);
}
