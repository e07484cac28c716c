/*
 * A screen supplies parameters through getFabuParamenters and receives a FabutBean on success; the
 * two ActorSelectBean overloads differ only in that the second also receives a token string.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorSelectBean;
import com.movie.mling.movieapp.mode.bean.FabutBean;

public interface FabuView extends IBaseActView {
    RequestParams getFabuParamenters();

    void excuteSuccessFabuCallBack(FabutBean mBean);

    void excuteSuccessCallBack(ActorSelectBean callbackMsg);

    void excuteSuccessCallBack(ActorSelectBean actorSelectBean, String token);
}
