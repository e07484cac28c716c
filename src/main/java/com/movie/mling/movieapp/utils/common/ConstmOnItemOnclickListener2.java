/*
 * Callback for an item click that passes the item's position and three string ids.
 */
package com.movie.mling.movieapp.utils.common;

import android.view.View;

public interface ConstmOnItemOnclickListener2 {
    void clickItem(View view, int position, String id, String star_id, String uid);
}
