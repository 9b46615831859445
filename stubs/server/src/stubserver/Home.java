// Part of the stand-in server: the home page's project summary (schedule, progress, people and
// devices), the user's messages by type (unread counts, newest first in pages, reading and deleting) and the app
// version check.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class Home {

    /** The message types that the message screens name: 1 votes ... 11 free talk, 12 output contest. */
    static final int MESSAGE_TYPES = 12;

    static void register(StubServer server) {
        server.route("GetProjectHomeSummary", request -> {
            JsonObject project = Projects.find(server.table("projects"), "id", request.param("pid"));
            if (project == null) {
                return StubServer.fail("项目不存在");
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("pid", project.get("id").getAsString());
            summary.addProperty("objectName", project.get("name").getAsString());
            JsonObject schedule = Projects.find(server.table("projectSchedules"), "pid", request.param("pid"));
            if (schedule != null) {
                summary.add("startTime", schedule.get("startTime"));
                summary.add("endTime", schedule.get("endTime"));
                summary.add("progress", schedule.get("progress"));
            }
            summary.addProperty("personnelNum", String.valueOf(project.getAsJsonArray("members").size()));
            int devices = 0;
            for (JsonElement device : server.table("devices")) {
                if (device.getAsJsonObject().get("pid").getAsString().equals(request.param("pid"))) {
                    devices++;
                }
            }
            summary.addProperty("deviceNum", String.valueOf(devices));
            return StubServer.ok(summary);
        });
        server.route("V3/GetMessageSummary", request -> {
            int[] unread = new int[MESSAGE_TYPES + 1];
            for (JsonObject message : messages(server, request.intParam("uid", -1), 0)) {
                int type = message.get("msgType").getAsInt();
                if (type >= 1 && type <= MESSAGE_TYPES && message.get("read").getAsInt() == 0) {
                    unread[type]++;
                }
            }
            JsonArray list = new JsonArray();
            for (int type = 1; type <= MESSAGE_TYPES; type++) {
                JsonObject row = new JsonObject();
                row.addProperty("msgType", type);
                row.addProperty("num", unread[type]);
                list.add(row);
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("pageCount", 1);
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("V3/GetMessageList", request -> {
            List<JsonObject> messages = messages(server, request.intParam("uid", -1), request.intParam("msgType", 0));
            messages.sort((a, b) -> b.get("addTime").getAsString().compareTo(a.get("addTime").getAsString()));
            int size = Math.max(request.intParam("pageNum", 10), 1);
            int page = Math.max(request.intParam("page", 1), 1);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, messages.size()); i++) {
                list.add(messages.get(i));
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("totalPage", (messages.size() + size - 1) / size);
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("V3/ReadMessage", request -> {
            JsonObject message = message(server, request);
            if (message == null) {
                return StubServer.fail("消息不存在");
            }
            message.addProperty("read", 1);
            return StubServer.ok("");
        });
        server.route("V3/DelMessage", request -> {
            JsonObject message = message(server, request);
            if (message == null) {
                return StubServer.fail("消息不存在");
            }
            server.table("messages").remove(message);
            return StubServer.ok("");
        });
        server.route("V3/DelAllMessage", request -> {
            Iterator<JsonElement> rows = server.table("messages").iterator();
            while (rows.hasNext()) {
                JsonObject message = rows.next().getAsJsonObject();
                if (message.get("uid").getAsInt() == request.intParam("uid", -1)
                        && message.get("msgType").getAsInt() == request.intParam("msgType", 0)) {
                    rows.remove();
                }
            }
            return StubServer.ok("");
        });
        // The newest version of the app for a device kind ("divce", 1 Android); flag says whether it
        // is newer than the version the app sends. Without a version there is nothing to compare.
        server.route("UpdateVersion", request -> {
            JsonObject latest = null;
            for (JsonElement row : server.table("appVersions")) {
                JsonObject version = row.getAsJsonObject();
                if (version.get("divce").getAsString().equals(request.param("divce"))
                        && (latest == null || compare(version.get("version").getAsString(), latest.get("version").getAsString()) > 0)) {
                    latest = version;
                }
            }
            JsonObject answer = new JsonObject();
            String current = request.param("version");
            answer.addProperty("flag", latest != null && current != null && compare(latest.get("version").getAsString(), current) > 0);
            if (latest != null) {
                for (String field : new String[]{"version", "url", "remark", "mustUpdate"}) {
                    answer.add(field, latest.get(field));
                }
            }
            return StubServer.ok(answer);
        });
    }

    /** A user's messages, of one type unless type is 0. */
    static List<JsonObject> messages(StubServer server, int uid, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : server.table("messages")) {
            JsonObject message = row.getAsJsonObject();
            if (message.get("uid").getAsInt() == uid && (type == 0 || message.get("msgType").getAsInt() == type)) {
                list.add(message);
            }
        }
        return list;
    }

    private static JsonObject message(StubServer server, Request request) {
        JsonObject message = Projects.find(server.table("messages"), "msgId", request.param("msgId"));
        return message == null || message.get("uid").getAsInt() != request.intParam("uid", -1) ? null : message;
    }

    /** Compares dotted version numbers part by part: 1.10 is newer than 1.9. */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }
}
