package com.movie.mling.movieapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's profiles: a user's profile with the fans and follow counts of the "follows"
 * table, the certification, the albums and photos, the works linked to the user and the people
 * met on them; following, the fans and follow lists, the exchange of phone or WeChat, applying
 * for and withdrawing the certification, editing the profile, the albums, and the works awaiting
 * a link ("work_links", status "wait", "yes" or "no").
 */
class ProfileRoutes {

    static void register(final StubServer server) {
        /*
         * The profile of the user named by uid, else by user_id, else of the signed-in user; isfollow
         * tells whether the signed-in user follows them.
         */
        server.route("service/userInfo", request -> {
            String uid = request.param("uid");
            if (uid.isEmpty()) {
                uid = request.param("user_id");
            }
            if (uid.isEmpty()) {
                uid = request.user().get("uid").getAsString();
            }
            JsonObject user = server.find("users", "uid", uid);
            if (user == null) {
                throw new StubServer.Fail(1, "用户不存在");
            }
            return profile(server, user, viewer(server, request));
        });

        /* Follows the user fid, or stops following them if the signed-in user already does. */
        server.route("feed/follow", request -> {
            String uid = request.user().get("uid").getAsString();
            String fid = request.param("fid");
            if (server.find("users", "uid", fid) == null) {
                throw new StubServer.Fail(1, "用户不存在");
            }
            JsonObject follow = follow(server, uid, fid);
            if (follow != null) {
                server.table("follows").remove(follow);
            } else {
                follow = new JsonObject();
                follow.addProperty("uid", uid);
                follow.addProperty("fid", fid);
                server.table("follows").add(follow);
            }
            return new JsonObject();
        });

        /*
         * A page of the fans (type "2") or the followed users (else) of uid; follow is 1 where the
         * signed-in user follows the row's user.
         */
        server.route("sns/sns", request -> {
            String viewer = request.user().get("uid").getAsString();
            String uid = request.param("uid");
            boolean fans = request.param("type").equals("2");
            JsonArray list = new JsonArray();
            for (JsonElement e : server.table("follows")) {
                JsonObject follow = e.getAsJsonObject();
                String other = fans ? pick(follow, "fid", uid, "uid") : pick(follow, "uid", uid, "fid");
                if (other == null) {
                    continue;
                }
                JsonObject user = server.find("users", "uid", other);
                JsonObject row = new JsonObject();
                row.add("id", user.get("uid"));
                row.add("nickname", user.get("nickname"));
                row.add("label", user.get("zhiye"));
                row.add("status", user.get("status"));
                row.add("avatar", user.get("avatar"));
                row.addProperty("follow", follow(server, viewer, other) != null ? 1 : 0);
                list.add(row);
            }
            return StubServer.list(StubServer.page(list, request.intParam("page", 0)));
        });

        /* Asks user_id to exchange phone numbers (keytype "2") or WeChat (keytype "1"). */
        server.route("service/msgApply", request -> {
            String uid = request.user().get("uid").getAsString();
            String to = request.param("user_id");
            if (uid.equals(to)) {
                throw new StubServer.Fail(1, "不能与自己互换微信或电话");
            }
            if (server.find("users", "uid", to) == null) {
                throw new StubServer.Fail(1, "用户不存在");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("uid", uid);
            apply.addProperty("to", to);
            apply.addProperty("keytype", request.param("keytype"));
            server.table("msg_applies").add(apply);
            return new JsonObject();
        });

        /* Applies for the certification auth_text; it is pending (status "2") until checked. */
        server.route("service/userAuth", request -> {
            JsonObject user = request.user();
            String authText = request.param("auth_text").trim();
            if (authText.isEmpty()) {
                throw new StubServer.Fail(1, "请填写认证信息");
            }
            JsonObject certification = server.find("certifications", "uid", user.get("uid").getAsString());
            if (certification == null) {
                certification = new JsonObject();
                certification.add("uid", user.get("uid"));
                server.table("certifications").add(certification);
            }
            certification.addProperty("auth_text", authText);
            user.addProperty("status", "2");
            return new JsonObject();
        });

        /* Withdraws the signed-in user's certification: status "0" again. */
        server.route("service/userAuthReset", request -> {
            JsonObject user = request.user();
            JsonObject certification = server.find("certifications", "uid", user.get("uid").getAsString());
            if (certification != null) {
                server.table("certifications").remove(certification);
            }
            user.addProperty("status", "0");
            return new JsonObject();
        });

        /* Sets the fields of the signed-in user's profile that the request names. */
        server.route("service/userEdit", request -> {
            JsonObject user = request.user();
            String[] fields = {"nickname", "shengri", "shengao", "tizhong", "minzu", "city", "zhiye", "intro"};
            for (String field : fields) {
                if (request.params.containsKey(field)) {
                    user.addProperty(field, request.param(field).trim());
                }
            }
            return new JsonObject();
        });

        /* The albums of uid. */
        server.route("service/userAlbum", request -> albums(server, request.param("uid")));

        /* Adds an album titled title to the signed-in user's; answers their albums. */
        server.route("service/userAlbumAdd", request -> {
            String uid = request.user().get("uid").getAsString();
            String title = request.param("title").trim();
            if (title.isEmpty()) {
                throw new StubServer.Fail(1, "请输入相册名称");
            }
            JsonObject album = new JsonObject();
            album.addProperty("id", String.valueOf(nextId(server.table("albums"))));
            album.addProperty("uid", uid);
            album.addProperty("title", title);
            server.table("albums").add(album);
            return albums(server, uid);
        });

        /* Renames the signed-in user's album keyid to title. */
        server.route("service/userAlbumSet", request -> {
            JsonObject album = ownAlbum(server, request);
            String title = request.param("title").trim();
            if (title.isEmpty()) {
                throw new StubServer.Fail(1, "请输入相册名称");
            }
            album.addProperty("title", title);
            return new JsonObject();
        });

        /* The photos of the album keyid, its cover (the first) marked fm "1". */
        server.route("service/userAlbumInfo", request -> {
            JsonObject album = server.find("albums", "id", request.param("keyid"));
            if (album == null) {
                throw new StubServer.Fail(1, "相册不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject photo : photos(server, album.get("id").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("titlepic", photo.get("img"));
                row.addProperty("fm", list.size() == 0 ? "1" : "0");
                row.addProperty("show_isSelect", "0");
                list.add(row);
            }
            return list;
        });

        /* The works awaiting a link to the signed-in user. */
        server.route("staff/dailist", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject link : links(server, uid, "wait")) {
                JsonObject work = server.find("works", "id", link.get("staff_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("keyid", link.get("id"));
                row.add("staff_id", link.get("staff_id"));
                row.add("utype", link.get("utype"));
                row.add("fname", link.get("fname"));
                row.add("sname", work.get("title"));
                row.add("thumb", work.get("titlepic"));
                row.add("ftype_text", work.get("ftype_text"));
                row.addProperty("hasbind", 0);
                list.add(row);
            }
            return StubServer.list(list);
        });

        /*
         * Links (keytype "yes") the awaiting work keyid to the signed-in user, or tells it is
         * someone else of the same name ("no"). Only a certified user may: else code 100.
         */
        server.route("staff/staffdo", request -> {
            JsonObject user = request.user();
            if (!"1".equals(user.get("status").getAsString())) {
                throw new StubServer.Fail(100, "需要先认证才能认领作品");
            }
            JsonObject link = server.find("work_links", "id", request.param("keyid"));
            if (link == null || !link.has("uid") || !link.get("uid").getAsString().equals(user.get("uid").getAsString())
                    || !link.get("status").getAsString().equals("wait")) {
                throw new StubServer.Fail(1, "作品不存在");
            }
            link.addProperty("status", request.param("keytype").equals("yes") ? "yes" : "no");
            return true;
        });
    }

    /** The signed-in user's uid, or "" when the request names no session. */
    private static String viewer(StubServer server, StubServer.Request request) {
        String uid = server.sessions.get(request.param("token"));
        return uid == null ? "" : uid;
    }

    /** A user's profile as the signed-in user (viewer, maybe "") sees it. */
    private static JsonObject profile(StubServer server, JsonObject user, String viewer) {
        String uid = user.get("uid").getAsString();
        JsonObject data = new JsonObject();
        for (String field : new String[]{"uid", "nickname", "username", "avatar", "status", "city", "zhiye", "intro", "shengri", "shengao", "tizhong", "sanwei", "minzu"}) {
            data.addProperty(field, user.has(field) ? user.get(field).getAsString() : "");
        }
        String gender = user.get("gender").getAsString();
        data.addProperty("gender", gender.equals("男") ? "1" : gender.equals("女") ? "2" : "");
        data.addProperty("shengri_age", age(user.get("shengri").getAsString()));
        JsonObject certification = server.find("certifications", "uid", uid);
        data.addProperty("auth_text", certification == null ? "" : certification.get("auth_text").getAsString());
        int fans = 0;
        int follows = 0;
        for (JsonElement e : server.table("follows")) {
            JsonObject follow = e.getAsJsonObject();
            fans += follow.get("fid").getAsString().equals(uid) ? 1 : 0;
            follows += follow.get("uid").getAsString().equals(uid) ? 1 : 0;
        }
        data.addProperty("fans", String.valueOf(fans));
        data.addProperty("follow", String.valueOf(follows));
        data.addProperty("isfollow", follow(server, viewer, uid) != null ? 1 : 0);

        JsonArray photo = new JsonArray();
        JsonArray photos = new JsonArray();
        for (JsonElement e : albums(server, uid)) {
            JsonObject album = e.getAsJsonObject();
            JsonObject cover = new JsonObject();
            cover.add("id", album.get("id"));
            cover.add("title", album.get("title"));
            cover.add("titlepic", album.get("titlepic"));
            photo.add(cover);
            for (JsonObject p : photos(server, album.get("id").getAsString())) {
                JsonObject img = new JsonObject();
                img.add("img", p.get("img"));
                photos.add(img);
            }
        }
        data.add("photo", photo);
        data.add("photos", photos);

        data.addProperty("dai", String.valueOf(links(server, uid, "wait").size()));
        JsonArray staff = new JsonArray();
        Map<String, JsonObject> relevant = new LinkedHashMap<>();
        for (JsonObject link : links(server, uid, "yes")) {
            String workId = link.get("staff_id").getAsString();
            staff.add(work(server, link));
            for (JsonElement e : server.table("work_links")) {
                JsonObject other = e.getAsJsonObject();
                if (other == link || !other.get("staff_id").getAsString().equals(workId) || !other.get("status").getAsString().equals("yes")) {
                    continue;
                }
                String key = other.has("uid") ? "u" + other.get("uid").getAsString() : "a" + other.get("actor_id").getAsString();
                if (key.equals("u" + uid)) {
                    continue;
                }
                JsonObject person = relevant.get(key);
                if (person == null) {
                    person = new JsonObject();
                    if (other.has("uid")) {
                        JsonObject u = server.find("users", "uid", other.get("uid").getAsString());
                        person.addProperty("uid", u.get("uid").getAsInt());
                        person.addProperty("v", 1);
                        person.add("xingming", u.get("nickname"));
                        person.add("label", u.get("zhiye"));
                        person.add("avatar", u.get("avatar"));
                    } else {
                        JsonObject actor = server.find("actors", "id", other.get("actor_id").getAsString());
                        person.addProperty("uid", actor.get("id").getAsInt());
                        person.addProperty("v", 0);
                        person.add("xingming", actor.get("xingming"));
                        person.add("label", other.get("fname"));
                        person.add("avatar", actor.get("avatar"));
                    }
                    person.addProperty("id", key);
                    person.addProperty("count", 0);
                    relevant.put(key, person);
                }
                person.addProperty("count", person.get("count").getAsInt() + 1);
            }
        }
        data.add("staff", staff);
        JsonArray people = new JsonArray();
        for (JsonObject person : relevant.values()) {
            person.addProperty("nums", "合作" + person.remove("count").getAsInt() + "部");
            people.add(person);
        }
        data.add("relevant", people);
        return data;
    }

    /** A linked work as a profile's works list shows it, with the user's part or job. */
    private static JsonObject work(StubServer server, JsonObject link) {
        JsonObject work = server.find("works", "id", link.get("staff_id").getAsString());
        JsonObject row = new JsonObject();
        row.add("staff_id", work.get("id"));
        row.add("thumb", work.get("titlepic"));
        row.add("sname", work.get("title"));
        row.add("rdate", work.get("ryear"));
        row.add("ftype_text", work.get("ftype_text"));
        for (String field : new String[]{"jishu", "piaofang", "pingtai"}) {
            row.addProperty(field, work.has(field) ? work.get(field).getAsString() : "");
        }
        JsonArray role = new JsonArray();
        JsonArray juwu = new JsonArray();
        JsonObject part = new JsonObject();
        part.add("fname", link.get("fname"));
        if (link.get("utype").getAsString().equals("1")) {
            part.add("rolename", link.get("rolename"));
            role.add(part);
        } else {
            juwu.add(part);
        }
        row.add("role", role);
        row.add("juwu", juwu);
        return row;
    }

    /** The work links of a user with the status. */
    private static List<JsonObject> links(StubServer server, String uid, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.table("work_links")) {
            JsonObject link = e.getAsJsonObject();
            if (link.has("uid") && link.get("uid").getAsString().equals(uid) && link.get("status").getAsString().equals(status)) {
                out.add(link);
            }
        }
        return out;
    }

    /** The albums of a user, each with its cover (its first photo) and number of photos. */
    private static JsonArray albums(StubServer server, String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (album.get("uid").getAsString().equals(uid)) {
                List<JsonObject> photos = photos(server, album.get("id").getAsString());
                JsonObject row = album.deepCopy();
                row.addProperty("titlepic", photos.isEmpty() ? "" : photos.get(0).get("img").getAsString());
                row.addProperty("count", String.valueOf(photos.size()));
                list.add(row);
            }
        }
        return list;
    }

    private static List<JsonObject> photos(StubServer server, String albumId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.table("photos")) {
            JsonObject photo = e.getAsJsonObject();
            if (photo.get("album_id").getAsString().equals(albumId)) {
                out.add(photo);
            }
        }
        return out;
    }

    /** The album keyid of the signed-in user. */
    private static JsonObject ownAlbum(StubServer server, StubServer.Request request) throws StubServer.Fail {
        String uid = request.user().get("uid").getAsString();
        JsonObject album = server.find("albums", "id", request.param("keyid"));
        if (album == null || !album.get("uid").getAsString().equals(uid)) {
            throw new StubServer.Fail(1, "相册不存在");
        }
        return album;
    }

    /** The record of uid following fid, or null. */
    private static JsonObject follow(StubServer server, String uid, String fid) {
        for (JsonElement e : server.table("follows")) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("uid").getAsString().equals(uid) && follow.get("fid").getAsString().equals(fid)) {
                return follow;
            }
        }
        return null;
    }

    /** The value of the field other when the record's field is value, else null. */
    private static String pick(JsonObject record, String field, String value, String other) {
        return record.get(field).getAsString().equals(value) ? record.get(other).getAsString() : null;
    }

    /** The age in years of one born on a yyyy-MM-dd day, as "31岁", or "" when none is known. */
    private static String age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() + "岁";
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    private static int nextId(JsonArray records) {
        int max = 0;
        for (JsonElement e : records) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
