/*
 * Sends GET and POST requests through one shared asynchronous HTTP client and turns JSON replies
 * into objects with Gson. Each request method logs its target, with the parameters when there are
 * any, then passes the URL and response handler straight to the client, which calls the handler
 * back later with the reply. The client and its timeout are set up once, when the class loads.
 */
package com.movie.mling.movieapp.utils.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.movie.mling.movieapp.utils.common.log.LogUtil;

public class HttpUtil {
  /**
   * One client for the whole process, so every request shares its settings: the timeout below and
   * anything changed through getClient.
   */
  private static AsyncHttpClient httpclient = new AsyncHttpClient();
  static{
   // 60 * 1000 = 60000 milliseconds.
   httpclient.setTimeout(60 * 1000);
  }
  public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        LogUtil.i("HttpUtil",url);
        httpclient.get(url, responseHandler);
  }

    /**
     * params must not be null, since its toString builds the log line before the request is sent;
     * the client encodes the parameters itself, and the logged query is only for reading.
     */
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        LogUtil.i("HttpUtil",url+"?"+params.toString());
        httpclient.get(url, params, responseHandler);
    }

    public static void get(String url, JsonHttpResponseHandler jsonHandler) {
        LogUtil.i("HttpUtil",url);
        httpclient.get(url, jsonHandler);
    }

    public static void get(String url, RequestParams params, JsonHttpResponseHandler jsonHandler) {
        LogUtil.i("HttpUtil",url+"?"+params.toString());
        httpclient.get(url, params, jsonHandler);
    }

    public static void get(String url, BinaryHttpResponseHandler binaryHandler) {
        LogUtil.i("HttpUtil",url);
        httpclient.get(url, binaryHandler);
    }

    public static void get(String url, FileAsyncHttpResponseHandler fileHandler) {
        LogUtil.i("HttpUtil",url);
        httpclient.get(url, fileHandler);
    }

    public static void post(String url, JsonHttpResponseHandler jsonHandler) {
        LogUtil.i("HttpUtil",url);
        httpclient.post(url, jsonHandler);
    }
    public static void post(String url,RequestParams params, AsyncHttpResponseHandler responseHandler) {
        LogUtil.i("HttpUtil",url+"?"+params.toString());
        httpclient.post(url, params,responseHandler);
    }
    public static void post(String url, AsyncHttpResponseHandler responseHandler) {
        LogUtil.i("HttpUtil",url);
        httpclient.post(url, responseHandler);
    }

    /**
     * The answer read as type, or null where it is empty or not JSON of that type (an error page),
     * so that the caller reports a failure instead.
     */
    public static <T> T fromJson(String answer, Class<T> type) {
        // A new Gson per call; it is unchecked-free because Gson's fromJson is generic over the
        // given class.
        try {
            return new Gson().fromJson(answer, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Exposes the shared client, so any setting changed through it affects every later request
     * from this class.
     */
    public static AsyncHttpClient getClient(){
     return httpclient;
    }
}
