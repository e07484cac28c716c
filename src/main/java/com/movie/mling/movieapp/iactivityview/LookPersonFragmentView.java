/*
 * Success callback that delivers a PersonListBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.PersonListBean;

public interface LookPersonFragmentView extends IBaseActView {
    void excuteSuccessDataCallBack(PersonListBean personListBean);
}
