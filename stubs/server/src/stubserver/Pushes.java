// Part of the stand-in server: what the push socket keeps of the users who identified on it (table
// "pushUsers": heartbeats counted, the page that the app says it shows), the messages that concern
// a user (table "pushes"), sent at once to a user's sockets or, when there are none, as soon as the
// user identifies, and the app versions on offer (UpdateVersion) with their files.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

class Pushes {

    static void register(StubServer server) {
        for (JsonElement row : server.table("versions")) {
            byte[] data = Base64.getDecoder().decode(row.getAsJsonObject().get("data").getAsString());
            server.route(row.getAsJsonObject().get("file").getAsString(), request -> data);
        }
        server.route("UpdateVersion", request -> {
            JsonObject latest = null;
            for (JsonElement row : server.table("versions")) {
                if (latest == null || compare(Devices.text(row.getAsJsonObject(), "version"), Devices.text(latest, "version")) > 0) {
                    latest = row.getAsJsonObject();
                }
            }
            if (latest == null) {
                return StubServer.fail("没有可用的版本");
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("flag", compare(Devices.text(latest, "version"), request.param("version")) > 0);
            ext.add("version", latest.get("version"));
            ext.addProperty("url", server.url() + "/" + latest.get("file").getAsString());
            ext.add("remark", latest.get("remark"));
            ext.add("mustUpdate", latest.get("mustUpdate"));
            return StubServer.ok(ext);
        });
    }

    /** Keeps the message for the user and sends it if the user has a push socket. */
    static void push(StubServer server, int uid, JsonObject message) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.add("message", message);
        row.addProperty("sent", server.sockets.push(uid, message));
        server.table("pushes").add(row);
    }

    /** A message from a user's push socket: identify (0), a page shown or left (2), heartbeat (200). */
    static void heard(StubServer server, int uid, JsonObject message) {
        int type = message.get("type").getAsInt();
        JsonObject user = Projects.find(server.table("pushUsers"), "uid", String.valueOf(uid));
        if (type == 0) {
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", uid);
                server.table("pushUsers").add(user);
            }
            user.addProperty("heartbeats", 0);
            user.addProperty("page", "");
            for (JsonElement row : server.table("pushes")) {
                JsonObject push = row.getAsJsonObject();
                if (push.get("uid").getAsInt() == uid && !push.get("sent").getAsBoolean()) {
                    push.addProperty("sent", server.sockets.push(uid, push.getAsJsonObject("message")));
                }
            }
        } else if (user != null && type == 200) {
            user.addProperty("heartbeats", user.get("heartbeats").getAsInt() + 1);
        } else if (user != null && type == 2) {
            user.addProperty("page", message.get("inout").getAsInt() == 0 ? message.get("msg").getAsString() : "");
        }
    }

    /** Compares dotted version numbers part by part; a missing version is older than any. */
    private static int compare(String a, String b) {
        if (Devices.empty(b)) {
            return Devices.empty(a) ? 0 : 1;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
