/*
 * Two success callbacks for an about screen, one given a UserVo and one given a CallBackVo; the
 * Get and Put in their names tell them apart.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.UserVo;

public interface AboutFragmentView extends IBaseActView {
    void excuteSuccessGetCallBack(UserVo mUserVo);

    void excuteSuccessPutCallBack(CallBackVo callBackVo);
}
