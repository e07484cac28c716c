package com.movie.mling.movieapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The stand-in's feed: posts with their likes and comments, the unread likes and comments on the
 * signed-in user's posts (read once the author opens the post), publishing with the actors a post
 * can name, the feed's banners and notices, and the UpYun form upload that stores a file and
 * answers its URL.
 */
class FeedRoutes {
    /** The bucket the app uploads to (its placeholder name). */
    static final String UPYUN_BUCKET = "YOUR_SPACE";

    static void register(final StubServer server) {
        server.route("feed/list", request -> {
            String viewer = viewer(request);
            String uid = request.param("uid");
            JsonArray posts = new JsonArray();
            for (JsonObject post : newestFirst(server.table("posts"))) {
                if (uid.isEmpty() || post.get("uid").getAsString().equals(uid)) {
                    posts.add(post(server, post, viewer));
                }
            }
            JsonObject data = StubServer.list(StubServer.page(posts, request.intParam("page", 0)));
            data.addProperty("noread", viewer.isEmpty() ? 0 : unread(server, viewer).size());
            return data;
        });
        server.route("feed/detail", request -> {
            String viewer = viewer(request);
            JsonObject post = post(server, request.param("fid"));
            if (post.get("uid").getAsString().equals(viewer)) {
                for (JsonObject notice : unread(server, viewer)) {
                    if (notice.get("fid").getAsString().equals(request.param("fid"))) {
                        notice.addProperty("read", true);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("info", post(server, post, viewer));
            return data;
        });
        server.route("feed/dig", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonObject post = post(server, request.param("fid"));
            JsonObject like = like(server, post.get("id").getAsString(), uid);
            if (like != null) {
                server.table("likes").remove(like);
            } else {
                like = new JsonObject();
                like.addProperty("fid", post.get("id").getAsString());
                like.addProperty("uid", uid);
                like.addProperty("create_time", now());
                like.addProperty("read", false);
                server.table("likes").add(like);
            }
            return new JsonObject();
        });
        server.route("feed/digall", request -> {
            JsonObject post = post(server, request.param("fid"));
            JsonArray list = new JsonArray();
            for (JsonObject like : of(server.table("likes"), "fid", post.get("id").getAsString())) {
                JsonObject user = server.find("users", "uid", like.get("uid").getAsString());
                JsonObject row = new JsonObject();
                row.add("uid", user.get("uid"));
                row.add("nickname", user.get("nickname"));
                row.add("label", user.get("zhiye"));
                row.add("avatar", user.get("avatar"));
                row.addProperty("v", "1".equals(user.get("status").getAsString()) ? 1 : 0);
                list.add(row);
            }
            return StubServer.list(list);
        });
        server.route("feed/msgCreate", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonObject post = post(server, request.param("fid"));
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextId(server.table("comments")));
            comment.addProperty("fid", post.get("id").getAsString());
            comment.addProperty("uid", uid);
            comment.addProperty("reply_uid", request.param("reply_uid"));
            comment.addProperty("saytext", request.param("saytext"));
            comment.addProperty("create_time", now());
            comment.addProperty("read", false);
            server.table("comments").add(comment);
            return new JsonObject();
        });
        server.route("feed/del", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonObject post = post(server, request.param("keyid"));
            if (!post.get("uid").getAsString().equals(uid)) {
                throw new StubServer.Fail(1, "只能删除自己的动态");
            }
            server.table("posts").remove(post);
            return new JsonObject();
        });
        server.route("feed/noreadList", request -> {
            String uid = request.user().get("uid").getAsString();
            List<JsonObject> notices = unread(server, uid);
            notices.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject notice : notices) {
                JsonObject user = server.find("users", "uid", notice.get("uid").getAsString());
                JsonObject row = new JsonObject();
                row.add("avatar", user.get("avatar"));
                row.add("nickname", user.get("nickname"));
                row.add("createTime", notice.get("create_time"));
                row.addProperty("type", notice.has("saytext") ? "msg" : "dig");
                if (notice.has("saytext")) {
                    row.add("saytext", notice.get("saytext"));
                }
                row.addProperty("titlepic", cover(post(server, notice.get("fid").getAsString())));
                row.add("fid", notice.get("fid"));
                list.add(row);
            }
            return StubServer.list(list);
        });
        server.route("feed/create", request -> {
            JsonObject user = request.user();
            if (!"1".equals(user.get("status").getAsString())) {
                throw new StubServer.Fail(100, "只有认证的用户才能发布动态");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", nextId(server.table("posts")));
            post.add("uid", user.get("uid"));
            post.addProperty("keytext", request.param("saytext"));
            JsonArray pics = new JsonArray();
            for (String pic : request.param("pics").split(",")) {
                if (!pic.isEmpty()) {
                    pics.add(pic);
                }
            }
            post.add("pics", pics);
            post.addProperty("videourl", request.param("videourl"));
            post.addProperty("titlepic", "");
            post.addProperty("duration", "");
            post.addProperty("sid", request.param("sid"));
            post.addProperty("create_time", now());
            server.table("posts").add(post);
            return new JsonObject();
        });
        server.route("service/feedStar", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject star : of(server.table("feed_stars"), "uid", uid)) {
                JsonObject actor = server.find("actors", "id", star.get("sid").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", actor.get("id"));
                row.add("xingming", actor.get("xingming"));
                row.add("avatar", actor.get("avatar"));
                list.add(row);
            }
            return StubServer.list(list);
        });
        server.route("service/banner", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : of(server.table("banners"), "keytype", request.param("keytype"))) {
                list.add(banner);
            }
            return StubServer.list(list);
        });
        server.route("service/msg", request ->
                StubServer.list(StubServer.page(server.table("notices"), request.intParam("page", 0))));
        // UpYun's form API: stores the file under the policy's save-key and answers its URL.
        server.route(UPYUN_BUCKET, request -> {
            // This stub reads the policy only for its save-key and never looks at the signature or
            // the policy's expiration, whereas UpYun itself refuses an upload whose signature does
            // not match or whose policy has expired.
            JsonObject policy = new JsonParser().parse(new String(Base64.getDecoder().decode(request.param("policy")), StandardCharsets.UTF_8)).getAsJsonObject();
            String name = request.fileName("file");
            Calendar now = Calendar.getInstance();
            // Only {year}, {mon}, {day}, {random32} and {.suffix} are filled in here. UpYun also
            // fills other save-key tags such as {hour}, {min}, {sec} and {filename}, which this
            // stub leaves as literal text in the returned path.
            String url = policy.get("save-key").getAsString()
                    .replace("{year}", String.valueOf(now.get(Calendar.YEAR)))
                    .replace("{mon}", String.format("%02d", now.get(Calendar.MONTH) + 1))
                    .replace("{day}", String.format("%02d", now.get(Calendar.DAY_OF_MONTH)))
                    .replace("{random32}", UUID.randomUUID().toString().replace("-", ""))
                    .replace("{.suffix}", name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            // Only the name, size and path are recorded; the file's bytes are not kept anywhere,
            // unlike UpYun, which stores the file so that the returned path can be fetched
            // afterwards.
            JsonObject upload = new JsonObject();
            upload.addProperty("url", url);
            upload.addProperty("name", name);
            upload.addProperty("size", request.file("file").length);
            server.table("uploads").add(upload);
            // UpYun's answer also carries fields such as the time and, for images, their width and
            // height; this stub answers only code, message and url.
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 200);
            answer.addProperty("message", "ok");
            answer.addProperty("url", url);
            return new StubServer.Raw(answer);
        });
    }

    /** The signed-in user's uid, or "" for a guest; an unknown token fails as user() does. */
    private static String viewer(StubServer.Request request) throws StubServer.Fail {
        return request.param("token").isEmpty() ? "" : request.user().get("uid").getAsString();
    }

    private static JsonObject post(StubServer server, String id) throws StubServer.Fail {
        JsonObject post = server.find("posts", "id", id);
        if (post == null) {
            throw new StubServer.Fail(1, "动态不存在");
        }
        return post;
    }

    /** A post as the feed shows it to the viewer: author, media, counts, likers and comments. */
    private static JsonObject post(StubServer server, JsonObject post, String viewer) {
        String id = post.get("id").getAsString();
        JsonObject author = server.find("users", "uid", post.get("uid").getAsString());
        JsonObject row = new JsonObject();
        row.add("id", post.get("id"));
        row.add("uid", post.get("uid"));
        row.add("nickname", author.get("nickname"));
        row.add("avatar", author.get("avatar"));
        row.add("zhiye", author.get("zhiye"));
        row.addProperty("v", "1".equals(author.get("status").getAsString()) ? 1 : 0);
        row.add("keytext", post.get("keytext"));
        row.add("create_time", post.get("create_time"));
        row.add("titlepic", post.get("titlepic"));
        row.add("videourl", post.get("videourl"));
        row.add("duration", post.get("duration"));
        JsonArray pics = post.getAsJsonArray("pics");
        boolean video = !post.get("videourl").getAsString().isEmpty();
        JsonArray media = new JsonArray();
        if (video) {
            media.add(post.get("videourl"));
        } else {
            media.addAll(pics);
        }
        row.add("pics_list", media);
        row.addProperty("itype", video ? 0 : Math.min(pics.size(), 4));
        JsonArray diglist = new JsonArray();
        for (JsonObject like : of(server.table("likes"), "fid", id)) {
            JsonObject liker = new JsonObject();
            liker.add("uid", like.get("uid"));
            liker.add("avatar", server.find("users", "uid", like.get("uid").getAsString()).get("avatar"));
            diglist.add(liker);
        }
        row.add("diglist", diglist);
        row.addProperty("digs", diglist.size());
        row.addProperty("ifdig", like(server, id, viewer) != null ? 1 : 0);
        JsonArray msglist = new JsonArray();
        for (JsonObject comment : of(server.table("comments"), "fid", id)) {
            JsonObject msg = new JsonObject();
            msg.add("uid", comment.get("uid"));
            msg.add("nickname", server.find("users", "uid", comment.get("uid").getAsString()).get("nickname"));
            msg.add("reply_uid", comment.get("reply_uid"));
            JsonObject replied = server.find("users", "uid", comment.get("reply_uid").getAsString());
            msg.addProperty("reply_nickname", replied == null ? "" : replied.get("nickname").getAsString());
            msg.add("saytext", comment.get("saytext"));
            msglist.add(msg);
        }
        row.add("msglist", msglist);
        row.addProperty("msg", String.valueOf(msglist.size()));
        return row;
    }

    /** The picture a notice shows for its post: its cover, or its first picture. */
    private static String cover(JsonObject post) {
        JsonArray pics = post.getAsJsonArray("pics");
        return pics.size() > 0 ? pics.get(0).getAsString() : post.get("titlepic").getAsString();
    }

    private static JsonObject like(StubServer server, String fid, String uid) {
        for (JsonObject like : of(server.table("likes"), "fid", fid)) {
            if (like.get("uid").getAsString().equals(uid)) {
                return like;
            }
        }
        return null;
    }

    /** The likes and comments others left on uid's posts that uid has not opened yet. */
    private static List<JsonObject> unread(StubServer server, String uid) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject post : of(server.table("posts"), "uid", uid)) {
            String fid = post.get("id").getAsString();
            for (String table : new String[]{"likes", "comments"}) {
                for (JsonObject notice : of(server.table(table), "fid", fid)) {
                    if (!notice.get("uid").getAsString().equals(uid) && !notice.get("read").getAsBoolean()) {
                        notices.add(notice);
                    }
                }
            }
        }
        return notices;
    }

    private static List<JsonObject> of(JsonArray records, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(JsonArray posts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : posts) {
            out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt()));
        return out;
    }

    private static String nextId(JsonArray records) {
        int max = 0;
        for (JsonElement e : records) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return String.valueOf(max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
