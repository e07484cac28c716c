/*
 * Stand-in for the flexbox-layout library (com.google.android.flexbox), whose served versions
 * are AndroidX only: the AlignItems values the code passes to FlexboxLayoutManager.
 */
package com.google.android.flexbox;

/**
 * AlignItems values for FlexboxLayoutManager.
 */
public interface AlignItems {
    /** The items stretch to the height of their line. */
    int STRETCH = 4;
}
