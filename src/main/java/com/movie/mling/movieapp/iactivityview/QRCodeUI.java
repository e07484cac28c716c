/*
 * Declares one success callback that hands a QRActorBean to the implementing screen.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.QRActorBean;

public interface QRCodeUI extends IBaseActView{
    void excuteSuccessCallBack(QRActorBean qrActorBean);
}
