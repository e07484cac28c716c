/*
 * Stand-in for the BannerViewPager library (com.zhpan.bannerview, 2.x): the factory of page
 * holders.
 */
package com.zhpan.bannerview.holder;

/**
 * Makes a new holder for each page.
 */
public interface HolderCreator<T> {
    ViewHolder<T> createViewHolder();
}
