/*
 * Stand-in for the flexbox-layout library (com.google.android.flexbox), whose served versions
 * are AndroidX only: a layout manager for the support RecyclerView that lays its items out in
 * rows from the left, wrapping to a new row when the next item doesn't fit, and scrolls
 * vertically.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out every item in wrapping rows (FlexDirection.ROW, FlexWrap.WRAP,
 * JustifyContent.FLEX_START). With AlignItems.STRETCH an item shorter than its row is measured
 * again at the row's height. The settings are kept as given; these are the only values laid out.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int alignItems = AlignItems.STRETCH;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager() {
    }

    /**
     * The direction is stored but the layout never reads it and always fills rows left to right,
     * unlike the library, which lays items out along the direction set.
     */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    /**
     * The wrap setting is stored but never read, so items always wrap to a new row; in the
     * library, NOWRAP keeps them on one line.
     */
    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    /**
     * The justification is stored but never read, so rows always pack from the left, unlike the
     * library, which also centres or spreads them.
     */
    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    /**
     * Only STRETCH changes the layout; any other value leaves each item at its measured height at
     * the top of its row, where the library also centres or aligns to the end or baseline.
     */
    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        // Every item is bound and laid out, on screen or not, and none is recycled while
        // scrolling, unlike the library, which only fills the visible area.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (x > 0 && x + w > width) {
                layoutRow(row, left, top + y - scrollOffset, rowHeight);
                row.clear();
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            row.add(child);
            x += w;
            rowHeight = Math.max(rowHeight, outerHeight(child));
        }
        layoutRow(row, left, top + y - scrollOffset, rowHeight);
        contentHeight = y + rowHeight;
        int maxOffset = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    /**
     * Places one row's measured views side by side from left, at rowTop.
     */
    private void layoutRow(List<View> row, int left, int rowTop, int rowHeight) {
        int x = left;
        for (View child : row) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (alignItems == AlignItems.STRETCH && outerHeight(child) < rowHeight) {
                int decor = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight();
                int height = rowHeight - lp.topMargin - lp.bottomMargin - decor;
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            int w = outerWidth(child);
            layoutDecoratedWithMargins(child, x, rowTop, x + w, rowTop + outerHeight(child));
            x += w;
        }
    }

    private int outerWidth(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int consumed = Math.max(-scrollOffset, Math.min(dy, maxOffset - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    /**
     * An item's layout parameters, with its flex grow.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        private float flexGrow;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /**
         * The grow factor is stored but never read, so spare row width stays empty, unlike the
         * library, which shares it among items by their flex grow.
         */
        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
