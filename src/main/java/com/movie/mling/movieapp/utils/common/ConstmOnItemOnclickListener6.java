/*
 * Callback for an item click that passes two positions, a type and three strings.
 */
package com.movie.mling.movieapp.utils.common;

import android.view.View;

public interface ConstmOnItemOnclickListener6 {
    void clickItem(View view, int position, int pos, int type, String uid, String name, String fuid);
}
