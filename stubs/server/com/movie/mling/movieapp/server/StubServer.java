package com.movie.mling.movieapp.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server, which can't be had here: one HTTP server on 127.0.0.1 at a free
 * port. The app reaches it as a proxy, so each request names its full URL; the server routes by
 * path. Its state lives in memory, seeded from seed.json beside it; every answer is computed from
 * that state and the request, as JSON with code (0 is success), message and data.
 */
public class StubServer {

    /** One endpoint: the data of a successful answer, or a Fail. */
    public interface Route {
        Object answer(Request request) throws Fail;
    }

    /** A non-zero code with its message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the code/message/data envelope (another host's API). */
    public static class Raw {
        final JsonObject body;

        public Raw(JsonObject body) {
            this.body = body;
        }
    }

    /** The form parameters of one request, and the signed-in user they name. */
    public class Request {
        public final String path;
        final Map<String, String> params;
        /** The files of a multipart form by field name, and their file names. */
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public byte[] file(String name) {
            return files.get(name);
        }

        public String fileName(String name) {
            return fileNames.get(name);
        }

        /** The user whose token the request names. */
        public JsonObject user() throws Fail {
            String uid = sessions.get(param("token"));
            if (uid == null) {
                throw new Fail(401, "请先登录");
            }
            return find("users", "uid", uid);
        }
    }

    public static final int PAGE_SIZE = 10;
    final JsonObject state;
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer() {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        AccountRoutes.register(this);
        WorksRoutes.register(this);
        ProfileRoutes.register(this);
        FriendsRoutes.register(this);
        ActorRoutes.register(this);
        FeedRoutes.register(this);
        PeopleRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The records of one seeded table. */
    public JsonArray table(String name) {
        return state.getAsJsonArray(name);
    }

    /** The record of a table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Page `page` (from 0) of the records, PAGE_SIZE a page. */
    public static JsonArray page(JsonArray records, int page) {
        JsonArray out = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < records.size() && i < (page + 1) * PAGE_SIZE; i++) {
            out.add(records.get(i));
        }
        return out;
    }

    /** An object with one member "list". */
    public static JsonObject list(JsonArray records) {
        JsonObject data = new JsonObject();
        data.add("list", records);
        return data;
    }

    /** A new session for the user; its token names the user in later requests. */
    String signIn(String uid) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, uid);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] form = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Request request = new Request(path, params);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(form, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(form, StandardCharsets.UTF_8), params);
        }
        JsonObject answer = new JsonObject();
        Route route = routes.get(path);
        synchronized (this) {
            try {
                if (route == null) {
                    throw new Fail(404, "no such endpoint: " + path);
                }
                Object data = route.answer(request);
                if (data instanceof Raw) {
                    answer = ((Raw) data).body;
                } else {
                    answer.addProperty("code", 0);
                    answer.addProperty("message", "success");
                    answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                }
            } catch (Fail fail) {
                answer.addProperty("code", fail.code);
                answer.addProperty("message", fail.getMessage());
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /**
     * The parts of a multipart/form-data body: text fields go to the parameters, file fields
     * (those with a filename) to the request's files.
     */
    private static void parseMultipart(byte[] body, String boundary, Request into) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, part.length() - 2);
            String name = headers.replaceAll("(?s).*; name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                into.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                into.fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                into.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone until the process is stopped. */
    public static void main(String[] args) throws IOException {
        StubServer server = start();
        System.out.println("server stand-in on 127.0.0.1:" + server.port());
    }
}
