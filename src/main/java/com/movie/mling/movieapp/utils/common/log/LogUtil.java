/*
 * Writes info and error lines through android.util.Log, turning each message with String.valueOf
 * so that null is logged as the text null; the one-argument e uses the fixed tag.
 */
package com.movie.mling.movieapp.utils.common.log;

import android.util.Log;

/**
 * The app's log lines.
 */
public class LogUtil {
    private static final String TAG = "movieapp";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
