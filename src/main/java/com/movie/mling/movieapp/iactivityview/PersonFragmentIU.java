/*
 * Extends IBaseActView with a single callback that delivers a PersonYingBean to the implementer.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.PersonYingBean;

public interface PersonFragmentIU extends IBaseActView{
    void excuteSuccessCallBack(PersonYingBean personYingBean);
}
