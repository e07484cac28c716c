/*
 * Declares one success callback through which the implementer receives an ActorBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorBean;

public interface ReboActivityView extends IBaseActView {
    void excuteSuccessReboCallBack(ActorBean actorBean);
}
