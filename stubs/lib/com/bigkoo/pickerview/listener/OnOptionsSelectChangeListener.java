/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the listener told while
 * the wheels turn.
 */
package com.bigkoo.pickerview.listener;

/**
 * Called whenever a column's index changes, before the user confirms.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
