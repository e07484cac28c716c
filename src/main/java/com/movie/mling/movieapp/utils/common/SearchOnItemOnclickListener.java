/*
 * Callback for a search item click: clickItem passes one text value and clickItem2 passes two.
 */
package com.movie.mling.movieapp.utils.common;

import android.view.View;

public interface SearchOnItemOnclickListener {
    void clickItem(View view, int position, int index, int type, String value);

    void clickItem2(View view, int position, int index, int type, String value, String value2);
}
