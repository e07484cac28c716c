/*
 * Declares one success callback that delivers an ActorBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorBean;

public interface SearchActorActivityView extends IBaseActView {
    void excuteSuccessCallBack(ActorBean call);
}
