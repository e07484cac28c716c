package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorBean;

/**
 * Two overloads; the second also passes a string token with the ActorBean.
 */
public interface ActorFragmentView extends IBaseActView {
    void excuteSuccessCallBack(ActorBean peopleBean);

    void excuteSuccessCallBack(ActorBean backVo, String token);
}
