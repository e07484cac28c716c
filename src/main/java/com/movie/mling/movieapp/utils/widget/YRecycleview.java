/*
 * Turns the caller's adapter into a longer list in which the refresh header and the load-more
 * footer, two TextViews owned by this view, travel as ordinary items. onTouchEvent resizes the
 * header's layout height during a drag, and onScrolled watches for the end of the list. Both paths
 * set the shared flags mRefreshing and mLoadingMore, and these flags block a second start until
 * the caller reports completion. WrapAdapter translates positions and view types, so the caller's
 * adapter still sees its own positions starting at 0. Load-more fires only under a
 * LinearLayoutManager, a GridLayoutManager included.
 */
package com.movie.mling.movieapp.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.movie.mling.movieapp.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with pull-to-refresh, load-more and header views. The adapter given to
 * setAdapter is wrapped: position 0 is the refresh header, then the added head views, then the
 * adapter's items, then the load-more footer. Pulling the list down past the header's height, or
 * setRefresh(true), calls onRefresh; scrolling on to the last item calls onLoadMore. Each stays
 * shown until setReFreshComplete / setloadMoreComplete.
 */
public class YRecycleview extends RecyclerView {
    /**
     * The caller's adapter must not use these values, or those from TYPE_HEADER_BASE up to one per
     * head view, as view types, because onCreateViewHolder checks for them first.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    // Head view i gets the view type TYPE_HEADER_BASE + i.
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;

    private final List<View> mHeaderViews = new ArrayList<>();
    private TextView mRefreshView;
    private TextView mLoadMoreView;
    /**
     * Height in px of a fully pulled header and of the footer while loading: 50 dp, so 100 px at
     * density 2.0.
     */
    private int mRefreshHeight;
    private WrapAdapter mWrapAdapter;
    private OnRefreshAndLoadMoreListener mListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Raw screen Y of the previous touch event; -1 means no gesture is being tracked.
     */
    private float mLastY = -1;

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public YRecycleview(Context context) {
        this(context, null);
    }

    public YRecycleview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YRecycleview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = DensityUtil.dip2px(context, 50);
        mRefreshView = createStateView(context, "下拉刷新");
        // The collapsed header keeps 1 px so the layout manager still lays it out at the top,
        // which is how a pull is told from an ordinary scroll.
        mRefreshView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mLoadMoreView = createStateView(context, "正在加载...");
        // A height of 0 hides the footer until load-more starts.
        mLoadMoreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private TextView createStateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        return view;
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Turning refresh off stops both the drag and setRefresh(true), but a refresh already running
     * still ends only through setReFreshComplete.
     */
    public void setReFreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    /**
     * Turning load-more off only stops new loads; an open footer keeps its height until
     * setloadMoreComplete.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * Head views show in the order they are added, above the adapter's items and across the full
     * width.
     */
    public void addHeadView(View view) {
        // Only views with no layout params get full width; views that already have params keep
        // them.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mHeaderViews.add(view);
        // After setAdapter, each new head view shifts every later position by one, so the whole
        // list is rebound.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * true shows the refresh header and calls onRefresh (posted, so a listener set right after
     * this call still gets it); false ends a refresh. Ignored while refresh is disabled.
     */
    public void setRefresh(boolean refresh) {
        if (!refresh) {
            setReFreshComplete();
            return;
        }
        // A refresh already running is not started again, so onRefresh fires once per refresh.
        if (!mRefreshEnabled || mRefreshing) {
            return;
        }
        mRefreshing = true;
        mRefreshView.setText("正在刷新...");
        setRefreshViewHeight(mRefreshHeight);
        // Jumps to the top so the opened header is in view; this is skipped while no layout
        // manager is set.
        if (getLayoutManager() != null) {
            scrollToPosition(0);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRefresh();
                } else {
                    // With no listener, the refresh ends at once instead of staying open.
                    setReFreshComplete();
                }
            }
        });
    }

    public void setReFreshComplete() {
        mRefreshing = false;
        mRefreshView.setText("下拉刷新");
        // Collapses back to 1 px rather than 0, for the reason given in the constructor.
        setRefreshViewHeight(1);
    }

    public void setloadMoreComplete() {
        mLoadingMore = false;
        // With the flag cleared, a later scroll to the end can start the next load.
        mLoadMoreView.getLayoutParams().height = 0;
        mLoadMoreView.requestLayout();
    }

    private void setRefreshViewHeight(int height) {
        mRefreshView.getLayoutParams().height = height;
        mRefreshView.requestLayout();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        // The RecyclerView only ever sees the wrapper; null clears both.
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only scrolling towards the end, down or right, checks for load-more, so scrolling back
        // never starts it.
        if (dx > 0 || dy > 0) {
            checkLoadMore();
        }
    }

    /**
     * Starts load-more once the last item (or the footer) is in view.
     */
    private void checkLoadMore() {
        // Load-more waits while a refresh or another load is open, and it needs a listener and an
        // adapter.
        if (mListener == null || !mLoadMoreEnabled || mLoadingMore || mRefreshing || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // getItemCount() - 2 is the last position before the footer. With two head views and ten
        // items there are 14 positions, so load-more starts once position 12, the last item, or
        // the footer at 13 is visible.
        if (lastVisible >= mWrapAdapter.getItemCount() - 2) {
            mLoadingMore = true;
            // The footer opens to the same height as a fully pulled header.
            mLoadMoreView.getLayoutParams().height = mRefreshHeight;
            mLoadMoreView.requestLayout();
            mListener.onLoadMore();
        }
    }

    /**
     * While the list is at its top, a downward drag grows the refresh header by half the drag;
     * letting go past the header's full height starts a refresh, otherwise the header folds back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A gesture whose ACTION_DOWN was not seen here starts from the current point, so its
        // first move has a delta of 0.
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = mRefreshView.getLayoutParams().height;
                // The drag is taken over only at the top of the list, and only while pulling down
                // or while the header is already open, so an upward drag shrinks an open header
                // before the list scrolls.
                if (mRefreshEnabled && !mRefreshing && isRefreshViewOnTop() && (deltaY > 0 || height > 1)) {
                    // Half the finger's travel: a 60 px pull from collapsed gives 1 + 30 = 31 px,
                    // and the floor of 1 keeps the header laid out.
                    int newHeight = Math.max(1, height + (int) (deltaY / 2));
                    mRefreshView.setText(newHeight >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    setRefreshViewHeight(newHeight);
                    // Consuming the move keeps the list itself from scrolling while the header
                    // grows.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mRefreshEnabled && !mRefreshing && isRefreshViewOnTop()) {
                    // The same threshold that switched the text to the release prompt decides here
                    // between refreshing and folding back.
                    if (mRefreshView.getLayoutParams().height >= mRefreshHeight) {
                        setRefresh(true);
                    } else {
                        setRefreshViewHeight(1);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isRefreshViewOnTop() {
        // The header counts as at the top while it has a parent and its top edge is not scrolled
        // above the list.
        return mRefreshView.getParent() != null && mRefreshView.getTop() >= 0;
    }

    /**
     * Puts the refresh header, head views and footer around the caller's adapter and passes the
     * caller's change notices on at the shifted positions.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Each change notice from the caller's adapter is passed on with its positions shifted
            // by the start offset; the footer stays last because it is counted from the end.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + getStartOffset(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + getStartOffset(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getStartOffset(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getStartOffset(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + getStartOffset(), toPosition + getStartOffset());
                }
            });
        }

        /** Refresh header plus head views. */
        private int getStartOffset() {
            // For example, with two head views the caller's item 0 sits at position 3.
            return 1 + mHeaderViews.size();
        }

        private boolean isWrapperItem(int position) {
            // The last position is always the footer, even when the caller's adapter is empty.
            return position < getStartOffset() || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // Always at least 2, since the refresh header and the footer are counted even with no
            // items.
            return getStartOffset() + mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getStartOffset()) {
                // Position 1 is head view 0, so head view i gets TYPE_HEADER_BASE + i, and
                // onCreateViewHolder maps it back.
                return TYPE_HEADER_BASE + position - 1;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // Caller types pass through unchanged, so the caller's onCreateViewHolder gets the
            // types it returned.
            return mAdapter.getItemViewType(position - getStartOffset());
        }

        @Override
        public long getItemId(int position) {
            if (isWrapperItem(position)) {
                return NO_ID;
            }
            return mAdapter.getItemId(position - getStartOffset());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // Wrapper rows reuse the view held by this class instead of inflating a new one.
                return new SimpleViewHolder(mRefreshView);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mLoadMoreView);
            }
            int headerIndex = viewType - TYPE_HEADER_BASE;
            if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
                return new SimpleViewHolder(mHeaderViews.get(headerIndex));
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Wrapper rows need no binding, since their text and height are set directly on their
            // views.
            if (!isWrapperItem(position)) {
                mAdapter.onBindViewHolder(holder, position - getStartOffset());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isWrapperItem(position)) {
                mAdapter.onBindViewHolder(holder, position - getStartOffset(), payloads);
            }
        }

        /**
         * In a grid the refresh header, head views and footer each take a whole row.
         */
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                // The existing lookup is kept and asked with the caller's positions, so the
                // caller's own span sizes still apply.
                final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isWrapperItem(position)) {
                            // A full span puts each wrapper row on a line of its own.
                            return gridManager.getSpanCount();
                        }
                        return lookup.getSpanSize(position - getStartOffset());
                    }
                });
            }
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    /**
     * Holder for the wrapper's own rows, which need nothing beyond the view.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
