/*
 * Stand-in for the flexbox-layout library (com.google.android.flexbox), whose served versions
 * are AndroidX only: the FlexWrap values the code passes to FlexboxLayoutManager.
 */
package com.google.android.flexbox;

/**
 * FlexWrap values for FlexboxLayoutManager.
 */
public interface FlexWrap {
    /** The items wrap onto new lines. */
    int WRAP = 1;
}
