/*
 * Declares a single callback that delivers an ActorBean, the same bean type that ReboActivityView
 * receives.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorBean;

public interface ReboListActivityView extends IBaseActView {
    void excuteReboSuccessCallBack(ActorBean actorBean);
}
