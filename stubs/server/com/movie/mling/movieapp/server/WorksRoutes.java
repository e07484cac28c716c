package com.movie.mling.movieapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's works and actor profiles: an actor's profile (album, videos, schedule, aired and
 * unaired works from "work_links"), favouriting an actor, feedback on an actor, an actor's
 * contact; a work's info and cast, its cast and crew by group, following, liking and "pao" on a
 * work (each a toggle), the signed-in user's note on a work and the works they follow. A work
 * without "aired": "0" has aired.
 */
class WorksRoutes {

    static void register(final StubServer server) {
        /* An actor's profile as the requesting user (maybe none) sees it. */
        server.route("service/starInfo", request -> {
            String id = request.param("keyid");
            JsonObject actor = server.find("actors", "id", id);
            if (actor == null) {
                throw new StubServer.Fail(1, "演员不存在");
            }
            String viewer = viewer(server, request);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"xingming", "zhuye", "shengao", "tizhong", "avatar", "weibourl", "baikeurl", "pdf", "md_video", "md_img"}) {
                data.addProperty(field, str(actor, field));
            }
            data.addProperty("isfav", fav(server, "actor_favs", "actor_id", viewer, id) != null ? "1" : "0");
            JsonObject user = server.find("users", "uid", viewer);
            data.addProperty("level", user != null && "1".equals(str(user, "status")) ? "1" : "0");
            data.add("albumlist", pick(server, "actor_albums", id, "picurl"));
            data.add("videolist", pick(server, "actor_videos", id, "title", "titlepic", "url"));
            data.add("dangqilist", pick(server, "actor_schedules", id, "stime", "etime", "intro"));
            data.add("photos", new JsonArray());
            JsonArray yibo = new JsonArray();
            JsonArray zuopin = new JsonArray();
            for (JsonElement e : server.table("work_links")) {
                JsonObject link = e.getAsJsonObject();
                if (!id.equals(str(link, "actor_id")) || !"yes".equals(str(link, "status"))) {
                    continue;
                }
                JsonObject work = server.find("works", "id", str(link, "staff_id"));
                if ("0".equals(str(work, "aired"))) {
                    JsonObject row = new JsonObject();
                    row.add("fid", work.get("id"));
                    row.add("title", work.get("title"));
                    row.add("titlepic", work.get("titlepic"));
                    row.add("leixing_text", work.get("ftype_text"));
                    row.add("otitle", link.get("rolename"));
                    JsonArray ext = new JsonArray();
                    ext.add(pair("角色", str(link, "rolename")));
                    ext.add(pair("题材", str(work, "ticai")));
                    ext.add(pair("地区", str(work, "rarea")));
                    row.add("ext", ext);
                    zuopin.add(row);
                } else {
                    JsonObject row = info(work);
                    row.add("id", work.get("id"));
                    row.add("fname", link.get("fname"));
                    row.add("rolename", link.get("rolename"));
                    yibo.add(row);
                }
            }
            data.add("yibo", yibo);
            data.add("zuopinlist", zuopin);
            return data;
        });
        /* Keeps the actor keyid among the signed-in user's favourites, or drops it if kept. */
        server.route("service/starFav", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("isfav", toggle(server, "actor_favs", "actor_id", uid, request.param("keyid")) ? "1" : "0");
            return data;
        });
        /* A signed-in user's note about the actor keyid. */
        server.route("service/starFeedback", request -> {
            JsonObject feedback = new JsonObject();
            feedback.add("uid", request.user().get("uid"));
            feedback.addProperty("keyid", request.param("keyid"));
            feedback.addProperty("keytext", request.param("keytext"));
            server.table("star_feedbacks").add(feedback);
            return new JsonObject();
        });
        /* The contact of the actor keyid; only a certified user may see it. */
        server.route("service/starContact", request -> {
            if (!"1".equals(str(request.user(), "status"))) {
                throw new StubServer.Fail(1, "您没有通过认证");
            }
            JsonObject data = new JsonObject();
            data.add("contact", pick(server, "actor_contacts", request.param("keyid"), "username", "mobile"));
            return data;
        });

        /* A work's info; isread is "0" the first time the signed-in user opens it. */
        server.route("service/filmGet", request -> {
            JsonObject work = work(server, request.param("id"));
            String id = str(work, "id");
            String viewer = viewer(server, request);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.add("title", work.get("title"));
            data.add("titlepic", work.get("titlepic"));
            data.add("leixing_text", work.get("ftype_text"));
            for (String field : new String[]{"lat", "lng", "city", "lid", "lname"}) {
                data.addProperty(field, str(work, field));
            }
            data.addProperty("isgood", work.has("isgood") ? str(work, "isgood") : "0");
            boolean read = fav(server, "work_reads", "id", viewer, id) != null;
            if (!read && !viewer.isEmpty()) {
                toggle(server, "work_reads", "id", viewer, id);
            }
            data.addProperty("isread", read ? "1" : "0");
            JsonObject mark = fav(server, "work_marks", "keyid", viewer, id);
            data.addProperty("user_mark", mark == null ? "" : str(mark, "keytext"));
            data.addProperty("fav", fav(server, "work_favs", "id", viewer, id) != null ? 1 : 0);
            data.addProperty("dig", fav(server, "work_digs", "id", viewer, id) != null ? 1 : 0);
            data.addProperty("pao", fav(server, "work_paos", "id", viewer, id) != null ? 1 : 0);
            JsonArray ext = new JsonArray();
            ext.add(pair("题材", str(work, "ticai")));
            ext.add(pair("地区", str(work, "rarea")));
            ext.add(pair("年份", str(work, "ryear")));
            ext.add(pair("类型", str(work, "ftype_text")));
            ext.add(pair("热度", str(work, "hits")));
            data.add("ext", ext);
            JsonArray photo = new JsonArray();
            for (JsonElement e : server.table("work_photos")) {
                JsonObject p = e.getAsJsonObject();
                if (id.equals(str(p, "work"))) {
                    JsonObject row = new JsonObject();
                    row.add("titlepic", p.get("titlepic"));
                    row.add("filmadtype", p.get("filmadtype"));
                    row.add("filmadid", p.get("filmadid"));
                    photo.add(row);
                }
            }
            data.add("photo", photo);
            return data;
        });
        /* The cast of the work keyid: sid is the actor's id, "0" for a user. */
        server.route("service/filmstar", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject link : links(server, request.param("keyid"), "1")) {
                JsonObject person = person(server, link);
                JsonObject row = new JsonObject();
                row.add("id", link.get("id"));
                row.add("sid", person.get("star_id"));
                row.add("sname", person.get("uname"));
                row.add("avatar", person.get("avatar"));
                list.add(row);
            }
            return StubServer.list(list);
        });
        server.route("service/fav", request -> mark(server, request, "work_favs", "fav"));
        server.route("service/dig", request -> mark(server, request, "work_digs", "dig"));
        server.route("service/pao", request -> mark(server, request, "work_paos", "pao"));
        /* A work with its cast (utype "1") and crew by group, as MovieInfoStarActivity1 shows it. */
        server.route("service/staff", request -> {
            String keyid = request.param("keyid");
            JsonObject info = info(work(server, keyid));
            info.add("starlist", groups(server, keyid, "1"));
            info.add("joblist", groups(server, keyid, "2"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return data;
        });
        /* The signed-in user's note on the work keyid. */
        server.route("service/userMark", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonObject mark = fav(server, "work_marks", "keyid", uid, request.param("keyid"));
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("uid", uid);
                mark.addProperty("keyid", request.param("keyid"));
                server.table("work_marks").add(mark);
            }
            mark.addProperty("keytext", request.param("keytext"));
            return new JsonObject();
        });
        /* A page of the works the signed-in user follows. */
        server.route("service/favList", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : server.table("work_favs")) {
                JsonObject fav = e.getAsJsonObject();
                if (uid.equals(str(fav, "uid"))) {
                    JsonObject work = server.find("works", "id", str(fav, "id"));
                    JsonObject row = new JsonObject();
                    row.add("id", work.get("id"));
                    row.add("title", work.get("title"));
                    row.add("titlepic", work.get("titlepic"));
                    row.add("leixing_text", work.get("ftype_text"));
                    list.add(row);
                }
            }
            return StubServer.list(StubServer.page(list, request.intParam("page", 0)));
        });
    }

    /** The signed-in user's uid, or "" when the request names no session. */
    private static String viewer(StubServer server, StubServer.Request request) {
        String uid = server.sessions.get(request.param("token"));
        return uid == null ? "" : uid;
    }

    /** A field's text, or "" when the record lacks it. */
    private static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static JsonArray pair(String label, String value) {
        JsonArray pair = new JsonArray();
        pair.add(label);
        pair.add(value);
        return pair;
    }

    private static JsonObject work(StubServer server, String id) throws StubServer.Fail {
        JsonObject work = server.find("works", "id", id);
        if (work == null) {
            throw new StubServer.Fail(1, "作品不存在");
        }
        return work;
    }

    /** The fields of a work that the work lists and MovieInfoStarActivity1 show. */
    private static JsonObject info(JsonObject work) {
        JsonObject row = new JsonObject();
        row.add("thumb", work.get("titlepic"));
        row.add("sname", work.get("title"));
        row.add("ftype_text", work.get("ftype_text"));
        row.addProperty("aname", str(work, "ticai"));
        row.addProperty("rdate", str(work, "ryear"));
        row.addProperty("rarea", str(work, "rarea"));
        for (String field : new String[]{"jishu", "piaofang", "pingtai"}) {
            row.addProperty(field, str(work, field));
        }
        return row;
    }

    /** The given fields of the records of a table whose actor_id is the actor's. */
    private static JsonArray pick(StubServer server, String table, String actorId, String... fields) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (actorId.equals(str(o, "actor_id"))) {
                JsonObject row = new JsonObject();
                for (String field : fields) {
                    row.addProperty(field, str(o, field));
                }
                list.add(row);
            }
        }
        return list;
    }

    /** The record of a table that names the user and the value, or null. */
    private static JsonObject fav(StubServer server, String table, String field, String uid, String value) {
        for (JsonElement e : server.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(str(o, "uid")) && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Adds the user's record of the value, or removes it if there is one; true when added. */
    private static boolean toggle(StubServer server, String table, String field, String uid, String value) {
        JsonObject record = fav(server, table, field, uid, value);
        if (record != null) {
            server.table(table).remove(record);
            return false;
        }
        record = new JsonObject();
        record.addProperty("uid", uid);
        record.addProperty(field, value);
        server.table(table).add(record);
        return true;
    }

    /** Toggles the signed-in user's mark (follow, like or pao) on the work id. */
    private static JsonObject mark(StubServer server, StubServer.Request request, String table, String name) throws StubServer.Fail {
        String uid = request.user().get("uid").getAsString();
        String id = str(work(server, request.param("id")), "id");
        JsonObject data = new JsonObject();
        data.addProperty(name, toggle(server, table, "id", uid, id) ? 1 : 0);
        return data;
    }

    /** The linked people of a work of a utype ("1" cast, "2" crew), in the table's order. */
    private static List<JsonObject> links(StubServer server, String workId, String utype) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("work_links")) {
            JsonObject link = e.getAsJsonObject();
            if (workId.equals(str(link, "staff_id")) && utype.equals(str(link, "utype")) && "yes".equals(str(link, "status"))) {
                list.add(link);
            }
        }
        return list;
    }

    /** One person of a cast or crew: a user (uid) or an actor (star_id), "0" for the other. */
    private static JsonObject person(StubServer server, JsonObject link) {
        JsonObject item = new JsonObject();
        item.add("id", link.get("id"));
        if (link.has("uid")) {
            JsonObject user = server.find("users", "uid", str(link, "uid"));
            item.add("uid", user.get("uid"));
            item.addProperty("star_id", "0");
            item.add("uname", user.get("nickname"));
            item.add("avatar", user.get("avatar"));
            item.addProperty("v", "1".equals(str(user, "status")) ? 1 : 0);
        } else {
            JsonObject actor = server.find("actors", "id", str(link, "actor_id"));
            item.addProperty("uid", "0");
            item.add("star_id", actor.get("id"));
            item.add("uname", actor.get("xingming"));
            item.add("avatar", actor.get("avatar"));
            item.addProperty("v", 0);
        }
        item.addProperty("rolename", str(link, "rolename"));
        return item;
    }

    /** The cast or crew of a work grouped by fname, the groups in order of first appearance. */
    private static JsonArray groups(StubServer server, String workId, String utype) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject link : links(server, workId, utype)) {
            String fname = str(link, "fname");
            if (!groups.containsKey(fname)) {
                groups.put(fname, new JsonArray());
            }
            groups.get(fname).add(person(server, link));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("fname", group.getKey());
            row.add("item", group.getValue());
            list.add(row);
        }
        return list;
    }
}
