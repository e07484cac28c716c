package com.movie.mling.movieapp.utils.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager, usually inside a scroll view, whose height is that of one page: the page named
 * by resetHeight (the first page until then). Pages are the fragments of a FragmentPagerAdapter
 * whose getItem hands back the fragment it holds (as MyFragmentAdapter does); the pager follows
 * the page's height as its content loads.
 */
public class ScrollByViewpager extends ViewPager {
    private int mCurrentPosition;

    public ScrollByViewpager(Context context) {
        super(context);
    }

    public ScrollByViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the height of the page at position from now on.
     */
    public void resetHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets the pager create its pages, so the page's view exists below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View page = getPageView(mCurrentPosition);
        if (page == null) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private View getPageView(int position) {
        if (!(getAdapter() instanceof FragmentPagerAdapter) || position >= getAdapter().getCount()) {
            return null;
        }
        Fragment fragment = ((FragmentPagerAdapter) getAdapter()).getItem(position);
        return fragment.getView();
    }
}
