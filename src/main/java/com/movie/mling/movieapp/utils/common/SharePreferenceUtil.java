/*
 * Reads and writes strings, booleans and ints in one private preferences file, and each call opens
 * that file by the same name. Writes go through apply(), so a read right after a write already
 * sees the new value, while the disk write happens in the background.
 */
package com.movie.mling.movieapp.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and login state in one preferences file.
 */
public class SharePreferenceUtil {
    /**
     * Every stored setting lives under this file name, so changing it makes reads start from the
     * defaults.
     */
    private static final String NAME = "movieapp";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default comes back only when the key is absent, and a key stored with another type
     * throws ClassCastException.
     */
    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return get(context).getInt(key, defValue);
    }

    public static void setValue(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void setValue(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static void setValue(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }
}
