/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): the layout as its
 * listeners receive it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout handed to OnRefreshListener and OnLoadMoreListener.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    boolean autoRefresh();

    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
