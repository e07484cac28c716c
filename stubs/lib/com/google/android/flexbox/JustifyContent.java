/*
 * Stand-in for the flexbox-layout library (com.google.android.flexbox), whose served versions
 * are AndroidX only: the JustifyContent values the code passes to FlexboxLayoutManager.
 */
package com.google.android.flexbox;

/**
 * JustifyContent values for FlexboxLayoutManager.
 */
public interface JustifyContent {
    /** The items pack at the start of their line. */
    int FLEX_START = 0;
}
