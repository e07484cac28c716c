/*
 * Declares one callback, excuteSuccessDataCallBack, through which the implementer receives a
 * SearchResultBean.
 */
package com.movie.mling.movieapp.iactivityview;

import com.movie.mling.movieapp.base.IBaseActView;
import com.movie.mling.movieapp.mode.bean.SearchResultBean;

/**
 * 搜索结果接口
 */
public interface SearchResultFragmentView extends IBaseActView{
    void excuteSuccessDataCallBack(SearchResultBean bean);
}
