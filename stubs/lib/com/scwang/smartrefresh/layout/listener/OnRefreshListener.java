/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): the pull-down
 * listener.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the content down (or autoRefresh() runs).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
