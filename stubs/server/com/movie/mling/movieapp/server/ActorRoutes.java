package com.movie.mling.movieapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's actors home: featured, random, favourite and hot actors, an actor by its QR
 * code, the hot works, the works filter and the users' notes of what is wrong.
 */
class ActorRoutes {
    /** How many actors a random batch holds, and how many works the hot list holds. */
    static final int BATCH = 6;

    static void register(final StubServer server) {
        /* The featured actors. */
        server.route("service/starList", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.table("actors")) {
                if (e.getAsJsonObject().get("featured").getAsBoolean()) {
                    list.add(e);
                }
            }
            return StubServer.list(list);
        });
        /* A batch of actors in a random order. */
        server.route("service/starRand", request -> {
            List<JsonElement> actors = new ArrayList<>();
            for (JsonElement e : server.table("actors")) {
                actors.add(e);
            }
            Collections.shuffle(actors);
            JsonArray list = new JsonArray();
            for (int i = 0; i < actors.size() && i < BATCH; i++) {
                list.add(actors.get(i));
            }
            return StubServer.list(list);
        });
        /* The actors the signed-in user keeps as favourites. */
        server.route("service/starFavList", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : server.table("actor_favs")) {
                JsonObject fav = e.getAsJsonObject();
                if (fav.get("uid").getAsString().equals(uid)) {
                    list.add(server.find("actors", "id", fav.get("actor_id").getAsString()));
                }
            }
            return StubServer.list(list);
        });
        /* The actor whose QR code holds the scanned text. */
        server.route("service/staruuid", request -> {
            JsonObject actor = server.find("actors", "uuid", request.param("uuid"));
            if (actor == null) {
                throw new StubServer.Fail(1, "没有找到这位演员");
            }
            return actor;
        });
        /* All actors, the most looked at first. */
        server.route("service/starHot", request -> StubServer.list(byHits(server.table("actors"), Integer.MAX_VALUE)));
        /* The works most looked at. */
        server.route("staff/hotstaff", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : byHits(server.table("works"), BATCH)) {
                list.add(staff(e.getAsJsonObject()));
            }
            return StubServer.list(list);
        });
        /*
         * A page of the works that match every filter given: keyword in the title, year ("全部"
         * is none), genres (any of the comma-joined ones), region and type (0 is none).
         */
        server.route("staff/staffList", request -> {
            String keyword = request.param("keyword");
            String ryear = request.param("ryear");
            String rarea = request.param("rarea");
            int ftype = request.intParam("ftype", 0);
            List<String> ticai = request.param("ticai").isEmpty()
                    ? Collections.<String>emptyList() : Arrays.asList(request.param("ticai").split(","));
            JsonArray found = new JsonArray();
            for (JsonElement e : server.table("works")) {
                JsonObject work = e.getAsJsonObject();
                if (!work.get("title").getAsString().contains(keyword)
                        || !(ryear.isEmpty() || ryear.equals("全部") || work.get("ryear").getAsString().equals(ryear))
                        || !(rarea.isEmpty() || work.get("rarea").getAsString().equals(rarea))
                        || !(ftype == 0 || work.get("ftype").getAsInt() == ftype)
                        || !(ticai.isEmpty() || !Collections.disjoint(ticai, Arrays.asList(work.get("ticai").getAsString().split(","))))) {
                    continue;
                }
                found.add(staff(work));
            }
            return StubServer.list(StubServer.page(found, request.intParam("page", 0)));
        });
        /* A signed-in user's note of what is wrong, about a work or actor (keyid) or in general. */
        server.route("service/feedback", request -> {
            JsonObject feedback = new JsonObject();
            feedback.add("uid", request.user().get("uid"));
            feedback.addProperty("keyid", request.param("keyid"));
            feedback.addProperty("keytext", request.param("keytext"));
            server.table("feedbacks").add(feedback);
            return new JsonObject();
        });
    }

    /** The first `count` records, the highest "hits" first. */
    private static JsonArray byHits(JsonArray records, int count) {
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement e : records) {
            sorted.add(e);
        }
        sorted.sort((a, b) -> b.getAsJsonObject().get("hits").getAsInt() - a.getAsJsonObject().get("hits").getAsInt());
        JsonArray out = new JsonArray();
        for (int i = 0; i < sorted.size() && i < count; i++) {
            out.add(sorted.get(i));
        }
        return out;
    }

    /** A work as the lists of works show it. */
    private static JsonObject staff(JsonObject work) {
        JsonObject item = new JsonObject();
        item.add("id", work.get("id"));
        item.add("sname", work.get("title"));
        item.add("thumb", work.get("titlepic"));
        item.add("ftypeText", work.get("ftype_text"));
        return item;
    }
}
