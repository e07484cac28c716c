/*
 * Overloads excuteSuccessCallBack: one form takes only the NearByPersonBean, while the other also
 * passes a refreshType string that the implementer can branch on.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.NearByPersonBean;

public interface NearByListView extends IBaseActView {
    void excuteSuccessCallBack(NearByPersonBean nearByPersonBean);
    void excuteSuccessCallBack(NearByPersonBean nearByPersonBean, String refreshType);

}
