package com.movie.mling.movieapp.utils.widget;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * Opens and closes screens with a slide.
 */
public class ActivityAnim {

    /**
     * Each entry of the map, which may be null, goes into the intent as a String extra.
     */
    public static void intentActivity(Activity activity, Class<?> cls, Map<String, String> map) {
        Intent intent = new Intent(activity, cls);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intentActivity(activity, intent);
    }

    public static void intentActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void endActivity(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }
}
