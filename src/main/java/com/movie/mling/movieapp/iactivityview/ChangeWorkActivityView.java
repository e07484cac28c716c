/*
 * Success callback for a work-editing screen, receiving the WorkBean result.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.WorkBean;

public interface ChangeWorkActivityView extends IBaseActView {
    void excuteSuccessCallBack(WorkBean workBean);
}
