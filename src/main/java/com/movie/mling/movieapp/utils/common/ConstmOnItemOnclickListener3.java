/*
 * Callback for an item click in two forms: one passes a single text value, the other a list of
 * strings.
 */
package com.movie.mling.movieapp.utils.common;

import android.view.View;

import java.util.List;

public interface ConstmOnItemOnclickListener3 {
    void clickItem(View view, int position, int index, int type, String value);

    void clickItem(View view, int position, int index, int type, List<String> value);
}
