/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): the pull-up
 * listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the content up at its end (or autoLoadMore() runs).
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
