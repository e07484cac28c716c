/*
 * Declares one callback, excuteSuccessBack, that passes a PersonBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.PersonBean;

/**
 * 人物页面接口
 */
public interface PersonActivityView extends IBaseActView {
    void excuteSuccessBack(PersonBean call);
}
