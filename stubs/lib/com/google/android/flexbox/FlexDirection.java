/*
 * Stand-in for the flexbox-layout library (com.google.android.flexbox), whose served versions
 * are AndroidX only: the FlexDirection values the code passes to FlexboxLayoutManager.
 */
package com.google.android.flexbox;

/**
 * FlexDirection values for FlexboxLayoutManager.
 */
public interface FlexDirection {
    /** The main axis is horizontal, items run left to right. */
    int ROW = 0;
}
