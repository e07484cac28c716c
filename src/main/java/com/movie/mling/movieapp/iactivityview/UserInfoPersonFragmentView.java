/*
 * Has the same shape as UserInfoActivityView1: getParamenterInfo supplies request parameters and a
 * single callback delivers a UserVo.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.UserVo;

/**
 * 个人信息中个人资料页面接口
 */
public interface UserInfoPersonFragmentView extends IBaseActView {
    RequestParams getParamenterInfo();
    void excuteSuccessCallBack(UserVo vo);
}
