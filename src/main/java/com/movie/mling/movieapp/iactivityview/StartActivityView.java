/*
 * Declares a single success callback that hands the implementer an InitBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.InitBean;

public interface StartActivityView extends IBaseActView {
    void excuteSuccessCallBack(InitBean call);
}
