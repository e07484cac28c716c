/*
 * Stand-in for the UpYun Android SDK (com.upyun.library, 2.x): the form upload, a multipart POST
 * of the file to the bucket's address on the UpYun API host, sent with okhttp3.
 */
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * formUpload posts to {@link #HOST} + "/" + the "bucket" parameter a multipart form with the
 * fields "policy" (the parameters as JSON, Base64), "authorization" ("UPYUN operator:signature",
 * the signature being the Base64 HMAC-SHA1, keyed with the password's MD5, of
 * "POST&amp;/bucket&amp;policy") and "file". The request goes through the proxy named by the
 * system properties http.proxyHost and http.proxyPort when they are set. The listeners are called
 * on the main thread.
 */
public class UploadEngine {
    /** The UpYun API host the form is posted to. */
    public static final String HOST = "http://v0.api.upyun.com";

    private static UploadEngine instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadEngine() {
    }

    public static synchronized UploadEngine getInstance() {
        if (instance == null) {
            instance = new UploadEngine();
        }
        return instance;
    }

    /**
     * Uploads file with the form parameters params (at least "bucket"), signed for operator with
     * password (the MD5 of the operator's password).
     */
    public void formUpload(final File file, Map<String, Object> params, String operator, String password,
                           final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        String bucket = String.valueOf(params.get("bucket"));
        Map<String, Object> policyParams = new HashMap<>(params);
        if (!policyParams.containsKey("expiration")) {
            policyParams.put("expiration", System.currentTimeMillis() / 1000 + 1800);
        }
        String policy = Base64.encodeToString(new JSONObject(policyParams).toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String authorization = "UPYUN " + operator + ":" + sign(password, "POST&/" + bucket + "&" + policy);

        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("policy", policy)
                .addFormDataPart("authorization", authorization)
                .addFormDataPart("file", file.getName(), new ProgressBody(file, progressListener))
                .build();
        Request request = new Request.Builder().url(HOST + "/" + bucket).post(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completeListener.onComplete(false, null, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody answer = response.body();
                byte[] bytes = answer.bytes();
                final Response read = response.newBuilder()
                        .body(ResponseBody.create(answer.contentType(), bytes))
                        .build();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completeListener.onComplete(read.isSuccessful(), read, null);
                    }
                });
            }
        });
    }

    /**
     * The client, through the proxy of the system properties http.proxyHost/http.proxyPort when
     * set (read on every upload).
     */
    private OkHttpClient client() {
        String host = System.getProperty("http.proxyHost");
        if (host == null || host.isEmpty()) {
            return client;
        }
        int port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
        return client.newBuilder().proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port))).build();
    }

    private static String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file's bytes, reporting each chunk sent to the progress listener.
     */
    private class ProgressBody extends RequestBody {
        private final File file;
        private final UpProgressListener listener;

        ProgressBody(File file, UpProgressListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long length = file.length();
            long sent = 0;
            Source source = Okio.source(file);
            try {
                Buffer buffer = new Buffer();
                long read;
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    sent += read;
                    if (listener != null) {
                        final long bytes = sent;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRequestProgress(bytes, length);
                            }
                        });
                    }
                }
            } finally {
                source.close();
            }
        }
    }
}
