package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorBean;

/**
 * Two overloads; the second also passes the type string given to getList with the ActorBean.
 */
public interface ActorFragmentView extends IBaseActView {
    void excuteSuccessCallBack(ActorBean peopleBean);

    void excuteSuccessCallBack(ActorBean backVo, String type);
}
