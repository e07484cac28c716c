package com.movie.mling.movieapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's film-world articles, random works, adding a work, hot search words and the
 * search for one user.
 */
class PeopleRoutes {

    static void register(final StubServer server) {
        /* The articles of one column (cid), a page at a time. */
        server.route("service/newsList", request -> {
            JsonArray news = new JsonArray();
            for (JsonElement e : server.table("news")) {
                if (request.param("cid").isEmpty() || e.getAsJsonObject().get("cid").getAsString().equals(request.param("cid"))) {
                    news.add(e);
                }
            }
            return StubServer.list(StubServer.page(news, request.intParam("page", 0)));
        });

        /* Up to num (6 unless named) works in a random order, for a signed-in user. */
        server.route("a/filmrand", request -> {
            request.user();
            List<JsonElement> works = new ArrayList<>();
            for (JsonElement e : server.table("works")) {
                works.add(e);
            }
            Collections.shuffle(works);
            JsonArray out = new JsonArray();
            for (int i = 0; i < works.size() && i < request.intParam("num", 6); i++) {
                JsonObject work = works.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", work.get("id"));
                item.add("title", work.get("title"));
                item.add("titlepic", work.get("titlepic"));
                out.add(item);
            }
            return StubServer.list(out);
        });

        /* A signed-in user adds a work by its title; the answer names the new work's id. */
        server.route("service/filmAdd", request -> {
            JsonObject user = request.user();
            if (request.param("title").isEmpty()) {
                throw new StubServer.Fail(1, "请填写作品名称");
            }
            int id = 0;
            for (JsonElement e : server.table("works")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject work = new JsonObject();
            work.addProperty("id", String.valueOf(id + 1));
            work.addProperty("title", request.param("title"));
            work.addProperty("titlepic", request.param("titlepic"));
            work.addProperty("ftype", request.intParam("ftype", 0));
            work.addProperty("ftype_text", request.param("ftype_text"));
            work.addProperty("rarea", request.param("rarea"));
            work.addProperty("ryear", request.param("ryear"));
            work.addProperty("ticai", request.param("ticai"));
            work.addProperty("hits", 0);
            work.addProperty("uid", user.get("uid").getAsString());
            server.table("works").add(work);
            JsonObject data = new JsonObject();
            data.addProperty("id", String.valueOf(id + 1));
            return data;
        });

        /* The hot search words, as the hot search table ranks them, a page at a time, for a signed-in user. */
        server.route("service/hotkey", request -> {
            request.user();
            JsonArray words = new JsonArray();
            for (JsonElement e : server.table("hotsearch")) {
                words.add(e.getAsJsonObject().get("keytext"));
            }
            return StubServer.list(StubServer.page(words, request.intParam("page", 0)));
        });

        /* The first user whose nickname holds keytext, or whose phone number it is. */
        server.route("sns/findUser", request -> {
            String keytext = request.param("keytext");
            for (JsonElement e : server.table("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!keytext.isEmpty() && (user.get("nickname").getAsString().contains(keytext) || user.get("username").getAsString().equals(keytext))) {
                    JsonObject data = user.deepCopy();
                    data.remove("password");
                    return data;
                }
            }
            throw new StubServer.Fail(1, "没有找到该用户");
        });
    }
}
