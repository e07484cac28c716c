/*
 * Stand-in for the UpYun Android SDK (com.upyun.library, 2.x): the listener told how an upload
 * ended.
 */
package com.upyun.library.listener;

import okhttp3.Response;

/**
 * Called on the main thread once the upload ends: isSuccess is a 2xx answer; response is the
 * server's answer (its body already read, so it can be read on the main thread), or null when
 * the request failed with error.
 */
public interface UpCompleteListener {
    void onComplete(boolean isSuccess, Response response, Exception error);
}
