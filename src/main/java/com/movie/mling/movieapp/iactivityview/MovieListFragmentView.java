package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.MovieBean;

/**
 * 作品行页接口
 */
public interface MovieListFragmentView extends IBaseActView {
    /**
     * Receives the whole MovieBean; the request parameters come from getParamenters.
     */
    void excuteSuccessCallBack(MovieBean vo);
}
