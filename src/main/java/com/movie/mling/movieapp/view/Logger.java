package com.movie.mling.movieapp.view;

import android.util.Log;

/**
 * Debug log lines of the filter screens.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
