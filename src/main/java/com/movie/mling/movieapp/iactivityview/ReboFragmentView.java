/*
 * The implementer supplies request parameters through getReboParamenters and receives a
 * HotStaffBean together with a tag string in one callback.
 */
package com.movie.mling.movieapp.iactivityview;

import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.HotStaffBean;

/**
 * 推荐页面接口
 */
public interface ReboFragmentView extends IBaseActView {
    void excuteSuccessReboCallBack(HotStaffBean hotStaffBean, String tag);
    RequestParams getReboParamenters();
}
