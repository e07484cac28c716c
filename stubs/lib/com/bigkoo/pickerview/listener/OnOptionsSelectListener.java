/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the listener told of the
 * options chosen.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the user confirms the picker, with the chosen index in each column (0 for a column
 * that isn't shown) and the view tapped.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
