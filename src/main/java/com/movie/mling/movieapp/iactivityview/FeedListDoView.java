/*
 * Three parameter getters, named Msg, Del and Dig, are each matched by a success callback with the
 * same suffix, which receives a FeedMsgBean, FeedDelItemBean or FeedDigBean respectively. The
 * implementing screen supplies the parameters and handles each result.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.FeedDelItemBean;
import com.movie.mling.movieapp.mode.bean.FeedDigBean;
import com.movie.mling.movieapp.mode.bean.FeedMsgBean;

public interface FeedListDoView extends IBaseActView {
    RequestParams getParamentersMsg();

    RequestParams getParamentersDel();

    RequestParams getParamentersDig();

    void excuteSuccessCallBackDel(FeedDelItemBean callbackdelMsg);

    void excuteSuccessCallBackDig(FeedDigBean feedDigBean);

    void excuteSuccessCallBackMsg(FeedMsgBean feedMsgBean);
}
