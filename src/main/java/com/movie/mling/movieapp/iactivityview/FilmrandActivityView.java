/*
 * Declares its own success and failure pair: success carries a FilmrandBean and failure a
 * CallBackVo, and both names include Filmrand.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.FilmrandBean;

public interface FilmrandActivityView extends IBaseActView {
    void excuteSuccessFilmrandCallBack(FilmrandBean filmrandBean);

    void excuteFailFilmrandCallBack(CallBackVo callbackMsg);
}
