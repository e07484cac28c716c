/*
 * Stand-in for the UpYun Android SDK (com.upyun.library, 2.x): the listener told of an upload's
 * progress.
 */
package com.upyun.library.listener;

/**
 * Called on the main thread as the file is sent: bytes sent so far of the file's length.
 */
public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
