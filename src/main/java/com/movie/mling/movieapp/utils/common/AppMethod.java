package com.movie.mling.movieapp.utils.common;

import android.content.Context;
import android.provider.Settings;

import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers shared by the requests and the screens.
 */
public class AppMethod {

    /**
     * The parameters every request starts with: the action it calls.
     */
    public static RequestParams getMapParams(String action) {
        RequestParams params = new RequestParams();
        params.put("action", action);
        return params;
    }

    /**
     * An id of this device that needs no permission.
     */
    public static String getDeviceIMEIOnley(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The text of a file among the assets, or "" when it can't be read.
     */
    public static String initJsonData(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
