// Part of the stand-in server: the home page's project summary (schedule, progress, people and
// devices) and the unread counts of the user's messages ("messages") by type.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
            for (JsonObject message : messages(server, request.intParam("uid", -1))) {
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
    }

    /** A user's messages. */
    static List<JsonObject> messages(StubServer server, int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : server.table("messages")) {
            JsonObject message = row.getAsJsonObject();
            if (message.get("uid").getAsInt() == uid) {
                list.add(message);
            }
        }
        return list;
    }
}
