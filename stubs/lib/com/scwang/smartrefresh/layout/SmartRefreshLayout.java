/*
 * Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout): a layout around
 * one content view that turns a pull down at the top into a refresh and a pull up at the end into
 * a load-more, calling its listeners, until finishRefresh()/finishLoadMore() end the state. It
 * draws no header or footer.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts its content child (the first child). A vertical drag of at least 60dp starts a refresh
 * when the content can't scroll further up, or a load-more when it can't scroll further down;
 * autoRefresh() and autoLoadMore() do the same without a gesture. Only one of the two runs at a
 * time, and neither while it is disabled with setEnableRefresh/setEnableLoadMore or the whole
 * view is disabled with setEnabled(false) (gestures only).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh as a pull would: calls onRefresh. False when refresh is disabled or a
     * refresh or load-more is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load-more as a pull up would: calls onLoadMore. False when load-more is disabled
     * or a refresh or load-more is already running.
     */
    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return canPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy >= triggerDistance && canPull(dy)) {
                autoRefresh();
            } else if (-dy >= triggerDistance && canPull(dy)) {
                autoLoadMore();
            }
        }
        return true;
    }

    /**
     * Whether a drag by dy (down is positive) is a pull this layout takes from its content.
     */
    private boolean canPull(float dy) {
        if (!isEnabled() || getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        if (dy > touchSlop) {
            return enableRefresh && !content.canScrollVertically(-1);
        }
        if (dy < -touchSlop) {
            return enableLoadMore && !content.canScrollVertically(1);
        }
        return false;
    }
}
