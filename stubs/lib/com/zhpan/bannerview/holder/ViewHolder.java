/*
 * Stand-in for the BannerViewPager library (com.zhpan.bannerview, 2.x): the holder that makes
 * and fills one page.
 */
package com.zhpan.bannerview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes a page's view, then binds the page's item (position of size) to it.
 */
public interface ViewHolder<T> {
    View createView(ViewGroup container, Context context, int position);

    void onBind(Context context, T data, int position, int size);
}
