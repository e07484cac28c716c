/*
 * Indents a server reply by four spaces when it starts with a brace or a bracket, and logs it at
 * debug level below the header line.
 */
package com.movie.mling.movieapp.utils.common.log.klog;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs an answer of the server as indented JSON, under the request it answers.
 */
public class JsonLog {

    public static void printJson(String tag, String json, String header) {
        String message;
        try {
            // Null becomes empty and outer whitespace is dropped before the first character picks
            // the parser.
            String text = json == null ? "" : json.trim();
            if (text.startsWith("{")) {
                message = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                message = new JSONArray(text).toString(4);
            } else {
                message = text;
            }
        } catch (JSONException e) {
            // Text that starts like JSON but fails to parse is logged as received, untrimmed.
            message = json;
        }
        Log.d(tag, header + "\n" + message);
    }
}
