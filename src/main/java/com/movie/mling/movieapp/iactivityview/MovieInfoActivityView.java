/*
 * Declares four success callbacks that each receive a MovieInfoBean, so an implementer
 * distinguishes the four outcomes only by which method is invoked, never by bean type.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.MovieInfoBean;

/**
 * 作品详情页接口
 */
public interface MovieInfoActivityView extends IBaseActView {
    void excuteSuccessCallBack(MovieInfoBean vo);
    void excuteSuccessDigCallBack(MovieInfoBean vo);
    void excuteSuccessPaoCallBack(MovieInfoBean vo);
    void excuteSuccessFavCallBack(MovieInfoBean vo);
}
