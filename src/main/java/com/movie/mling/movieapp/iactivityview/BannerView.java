/*
 * A screen supplies banner request parameters through getBannerParamenters and receives
 * ActorBannerBean results through four callbacks: one for the banner load, and separate ones named
 * Dig, Pao and Fav.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.ActorBannerBean;

public interface BannerView extends IBaseActView {
    RequestParams getBannerParamenters();

    void excuteBannerSuccessCallBack(ActorBannerBean mActorBannerBean);

    void excuteSuccessBannerDigCallBack(ActorBannerBean mActorBannerBean);

    void excuteSuccessBannerPaoCallBack(ActorBannerBean mActorBannerBean);

    void excuteSuccessBannerFavCallBack(ActorBannerBean mActorBannerBean);
}
