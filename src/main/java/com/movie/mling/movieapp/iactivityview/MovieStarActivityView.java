/*
 * Splits the outcome into a success callback carrying a MovieStarBean and a failure callback
 * carrying a CallBackVo, so failures arrive as a different bean type.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.CallBackVo;
import com.movie.mling.movieapp.mode.bean.MovieStarBean;

/**
 * 电影详情页的剧组成员View
 */
public interface MovieStarActivityView extends IBaseActView{
    void excuteSuccessStarCallBack(MovieStarBean vo);
    void excuteFailStarCallBack(CallBackVo vo);
}
