/*
 * The implementer supplies request parameters through getParamenterInfo and receives a UserVo
 * through its single success callback.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.UserVo;

/**
 * 他人个人信息页面接口
 */
public interface UserInfoActivityView1 extends IBaseActView {
    RequestParams getParamenterInfo();
    void excuteSuccessCallBack(UserVo vo);
}
