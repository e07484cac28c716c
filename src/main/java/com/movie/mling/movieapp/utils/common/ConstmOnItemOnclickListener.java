/*
 * Callback for a click on an item, passing its position, index, type and text value.
 */
package com.movie.mling.movieapp.utils.common;

import android.view.View;

public interface ConstmOnItemOnclickListener<T> {
    void clickItem(View view, int position, int index, int type, String value);
}
