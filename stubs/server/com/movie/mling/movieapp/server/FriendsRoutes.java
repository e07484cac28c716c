package com.movie.mling.movieapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's friends tab: people to meet, chats, friends, the phone's contacts among the users,
 * and the search for people and works.
 */
class FriendsRoutes {

    static void register(final StubServer server) {
        /* Every user but the signed-in one, in a new random order each time, a page of them. */
        server.route("sns/randUser", request -> {
            String self = server.sessions.get(request.param("token"));
            List<JsonObject> people = new ArrayList<>();
            for (JsonElement e : server.table("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!user.get("uid").getAsString().equals(self)) {
                    people.add(person(user));
                }
            }
            Collections.shuffle(people);
            return StubServer.list(StubServer.page(array(people), request.intParam("page", 0)));
        });

        /* The signed-in user's friends, by uid, a page of them. */
        server.route("sns/friendList", request -> {
            String uid = request.user().get("uid").getAsString();
            JsonArray friends = new JsonArray();
            for (JsonElement e : server.table("users")) {
                JsonObject user = e.getAsJsonObject();
                if (areFriends(server, uid, user.get("uid").getAsString())) {
                    friends.add(person(user));
                }
            }
            return StubServer.list(StubServer.page(friends, request.intParam("page", 0)));
        });

        /*
         * The signed-in user's chats, one per person written with, latest first: the last message,
         * its time, how many of the person's messages are unread, and the person.
         */
        server.route("sns/talkList", request -> {
            String uid = request.user().get("uid").getAsString();
            Map<String, JsonObject> chats = new LinkedHashMap<>();
            for (JsonElement e : server.table("messages")) {
                JsonObject message = e.getAsJsonObject();
                String from = message.get("from").getAsString();
                String to = message.get("to").getAsString();
                if (!from.equals(uid) && !to.equals(uid)) {
                    continue;
                }
                String other = from.equals(uid) ? to : from;
                JsonObject chat = chats.get(other);
                if (chat == null) {
                    chat = new JsonObject();
                    chat.addProperty("nums", 0);
                    JsonObject user = server.find("users", "uid", other);
                    JsonObject person = new JsonObject();
                    person.addProperty("id", other);
                    person.addProperty("nickname", user.get("nickname").getAsString());
                    person.addProperty("avatar", user.get("avatar").getAsString());
                    person.addProperty("status", user.get("status").getAsString());
                    chat.add("from", person);
                    chats.put(other, chat);
                }
                String time = message.get("create_time").getAsString();
                if (!chat.has("create_time") || time.compareTo(chat.get("create_time").getAsString()) > 0) {
                    chat.addProperty("msg", message.get("msg").getAsString());
                    chat.addProperty("create_time", time);
                }
                if (to.equals(uid) && !message.get("read").getAsBoolean()) {
                    chat.addProperty("nums", chat.get("nums").getAsInt() + 1);
                }
            }
            List<JsonObject> list = new ArrayList<>(chats.values());
            Collections.sort(list, (a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            for (JsonObject chat : list) {
                chat.addProperty("nums", String.valueOf(chat.get("nums").getAsInt()));
            }
            return StubServer.list(StubServer.page(array(list), request.intParam("page", 0)));
        });

        /*
         * The phone's contacts (a JSON array of {name, phone}) sorted by their first letter, each
         * with the user whose phone number it is (uid 0 when none) and whether the signed-in user
         * follows them (1), both follow each other (2) or not (0).
         */
        server.route("sns/contactList", request -> {
            String uid = request.user().get("uid").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(request.param("contacts")).getAsJsonArray()) {
                JsonObject contact = e.getAsJsonObject();
                String name = contact.get("name").getAsString();
                String phone = contact.get("phone").getAsString();
                String digits = phone.replaceAll("\\D", "");
                if (digits.length() > 11) {
                    digits = digits.substring(digits.length() - 11);
                }
                JsonObject user = server.find("users", "username", digits);
                JsonObject row = new JsonObject();
                row.addProperty("name", name);
                row.addProperty("phone", phone);
                char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
                row.addProperty("pre", first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
                if (user == null || user.get("uid").getAsString().equals(uid)) {
                    row.addProperty("uid", 0);
                    row.addProperty("avatar", "");
                    row.addProperty("isfollow", 0);
                } else {
                    String other = user.get("uid").getAsString();
                    row.addProperty("uid", Integer.parseInt(other));
                    row.addProperty("avatar", user.get("avatar").getAsString());
                    int isfollow = follows(server, uid, other) ? (follows(server, other, uid) ? 2 : 1) : 0;
                    row.addProperty("isfollow", isfollow);
                }
                list.add(row);
            }
            Collections.sort(list, (a, b) -> (a.get("pre").getAsString() + a.get("name").getAsString())
                    .compareTo(b.get("pre").getAsString() + b.get("name").getAsString()));
            return StubServer.list(array(list));
        });

        /* The hot search words for works, a page of them. */
        server.route("staff/hotsearch", request ->
                StubServer.list(StubServer.page(server.table("hotsearch"), request.intParam("page", 0))));

        /*
         * A search: keytype 1 finds the people whose nickname holds keytext (list), keytype 2 the
         * works whose title, genres or type hold it (yibo).
         */
        server.route("staff/find", request -> {
            String keytext = request.param("keytext");
            JsonArray people = new JsonArray();
            JsonArray works = new JsonArray();
            if (request.param("keytype").equals("1")) {
                for (JsonElement e : server.table("users")) {
                    JsonObject user = e.getAsJsonObject();
                    if (user.get("nickname").getAsString().contains(keytext)) {
                        JsonObject found = new JsonObject();
                        found.add("uid", user.get("uid"));
                        found.add("nickname", user.get("nickname"));
                        found.add("avatar", user.get("avatar"));
                        found.add("status", user.get("status"));
                        found.add("zhiye", user.get("zhiye"));
                        people.add(found);
                    }
                }
            } else {
                for (JsonElement e : server.table("works")) {
                    JsonObject work = e.getAsJsonObject();
                    if (work.get("title").getAsString().contains(keytext) || work.get("ticai").getAsString().contains(keytext)
                            || work.get("ftype_text").getAsString().contains(keytext)) {
                        JsonObject found = new JsonObject();
                        found.add("id", work.get("id"));
                        found.add("title", work.get("title"));
                        found.add("titlepic", work.get("titlepic"));
                        found.add("ftype_text", work.get("ftype_text"));
                        works.add(found);
                    }
                }
            }
            JsonObject data = StubServer.list(people);
            data.add("yibo", works);
            return data;
        });
    }

    /** A user as the people lists show them. */
    private static JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        person.addProperty("id", user.get("uid").getAsString());
        person.addProperty("nickname", user.get("nickname").getAsString());
        person.addProperty("label", user.get("zhiye").getAsString());
        person.addProperty("status", user.get("status").getAsString());
        person.addProperty("avatar", user.get("avatar").getAsString());
        return person;
    }

    private static boolean areFriends(StubServer server, String a, String b) {
        for (JsonElement e : server.table("friends")) {
            JsonObject pair = e.getAsJsonObject();
            String uid = pair.get("uid").getAsString();
            String fid = pair.get("fid").getAsString();
            if ((uid.equals(a) && fid.equals(b)) || (uid.equals(b) && fid.equals(a))) {
                return true;
            }
        }
        return false;
    }

    /** Whether user a follows user b. */
    private static boolean follows(StubServer server, String a, String b) {
        for (JsonElement e : server.table("follows")) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("uid").getAsString().equals(a) && follow.get("fid").getAsString().equals(b)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }
}
