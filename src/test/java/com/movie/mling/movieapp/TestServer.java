package com.movie.mling.movieapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.HttpUtil;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Starts the server stand-in and points the app's HTTP client at it; waits for the answers.
 */
public class TestServer {

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start();
        HttpUtil.getClient().setProxy("127.0.0.1", server.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper until every request sent has been answered and handled. */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpUtil.getClient().getThreadPool();
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }
}
