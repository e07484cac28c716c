package com.movie.mling.movieapp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's sign-in, version check and unread count.
 */
class AccountRoutes {

    static void register(final StubServer server) {
        server.route("service/login", request -> {
            String username = request.param("username");
            JsonObject user = server.find("users", "username", username);
            if (user == null || !user.get("password").getAsString().equals(request.param("password"))) {
                throw new StubServer.Fail(1, "账号或密码错误");
            }
            JsonObject data = user.deepCopy();
            data.remove("password");
            data.addProperty("token", server.signIn(user.get("uid").getAsString()));
            return data;
        });
        server.route("service/checkVer", request -> server.state.get("version"));
        server.route("sns/noread", request -> {
            String uid = request.user().get("uid").getAsString();
            int count = 0;
            for (JsonElement e : server.table("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (message.get("to").getAsString().equals(uid) && !message.get("read").getAsBoolean()) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });
    }
}
