/*
 * Pairs getParamentersTest, which supplies request parameters, with a single callback that
 * receives a UserVo.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.UserVo;

public interface SearchResutlTestView extends IBaseActView{
    void excuteSuccessCallBack(UserVo call);
    RequestParams getParamentersTest();
}
