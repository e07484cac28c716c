package com.movie.mling.movieapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.movie.mling.movieapp.mould.LoginActivity;
import com.movie.mling.movieapp.server.StubServer;
import com.movie.mling.movieapp.utils.common.HttpUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;

/**
 * Starts the server stand-in and points the app's HTTP client at it; waits for the answers.
 */
public class TestServer {
    /** Requests handed to the client's threads since the last start, and not yet answered. */
    private static AtomicInteger pending;

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start();
        final AtomicInteger count = new AtomicInteger();
        pending = count;
        HttpUtil.getClient().setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()) {
            @Override
            public void execute(final Runnable command) {
                count.incrementAndGet();
                super.execute(() -> {
                    try {
                        command.run();
                    } finally {
                        count.decrementAndGet();
                    }
                });
            }
        });
        HttpUtil.getClient().setProxy("127.0.0.1", server.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** From now on answers every request with 200 and this body instead, as an error page would. */
    public static HttpServer answerAll(String body) throws IOException {
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        page.start();
        HttpUtil.getClient().setProxy("127.0.0.1", page.getAddress().getPort());
        return page;
    }

    /** Signs in through the app's LoginActivity, as a user would. */
    public static void signIn(String username, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
    }

    /** Runs the main looper until every request sent has been answered and handled. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }
}
