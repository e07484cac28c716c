/*
 * Success callback for a label-editing screen, receiving the LabelBean result.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.LabelBean;

public interface ChangeLabelActivityView extends IBaseActView {
    void excuteSuccessCallBack(LabelBean labelBean);
}
