// Part of the stand-in server: the institutions (rules) a user publishes for chosen readers, with
// an optional file, the readers who opened or downloaded it and their comments. Everyone sees the
// ones published by or for them; only the publisher deletes one.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class Institutions {

    static void register(StubServer server) {
        server.route("V3/AllSystem", request -> list(server, request, false));
        server.route("V3/MySystem", request -> list(server, request, true));
        server.route("V3/SystemInfo", request -> {
            JsonObject rule = Projects.find(server.table("institutions"), "id", request.param("id"));
            if (rule == null) {
                return StubServer.fail("制度不存在");
            }
            JsonObject detail = new JsonObject();
            detail.add("name", rule.get("name"));
            detail.add("source", rule.get("source"));
            detail.add("actype", rule.get("type"));
            detail.add("brief", rule.get("brief"));
            detail.add("fileName", rule.get("fileName"));
            String path = Devices.text(rule, "fileUrl");
            detail.addProperty("fileUrl", path.isEmpty() ? "" : server.url() + "/" + path);
            detail.addProperty("seeCount", String.valueOf(rule.getAsJsonArray("seen").size()));
            detail.addProperty("downCount", String.valueOf(rule.getAsJsonArray("downloads").size()));
            JsonArray comments = new JsonArray();
            for (JsonElement element : rule.getAsJsonArray("comments")) {
                JsonObject comment = element.getAsJsonObject();
                JsonObject user = Accounts.user(server, "uid", comment.get("uid").getAsString());
                JsonObject shown = new JsonObject();
                shown.add("truename", user.get("truename"));
                shown.add("pic", user.get("pic"));
                shown.add("addTime", comment.get("addTime"));
                shown.add("context", comment.get("context"));
                comments.add(shown);
            }
            detail.addProperty("comm_count", comments.size());
            detail.add("comm", comments);
            JsonArray list = new JsonArray();
            list.add(detail);
            return StubServer.okList(list);
        });
        server.route("V3/AddSystem", request -> {
            String[][] required = {{"name", "请输入制度名称"}, {"source", "请选择制度来源"}, {"type", "请输入制度类型"},
                    {"notifyUid", "请选择查看人员"}};
            for (String[] field : required) {
                if (Devices.empty(request.param(field[0]))) {
                    return StubServer.fail(field[1]);
                }
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("id", Devices.nextId(server.table("institutions"), "id"));
            rule.addProperty("uid", request.intParam("uid", 0));
            for (String field : new String[]{"name", "source", "type", "fileUrl", "fileName", "brief"}) {
                rule.addProperty(field, Devices.empty(request.param(field)) ? "" : request.param(field));
            }
            JsonArray readers = new JsonArray();
            for (String reader : request.param("notifyUid").split(",")) {
                readers.add(Integer.parseInt(reader.trim()));
            }
            rule.add("notifyUid", readers);
            rule.addProperty("addTime", Votes.now());
            rule.add("seen", new JsonArray());
            rule.add("downloads", new JsonArray());
            rule.add("comments", new JsonArray());
            server.table("institutions").add(rule);
            return StubServer.ok("发布成功");
        });
        server.route("V3/SystemSee", request -> mark(server, request, "seen"));
        server.route("V3/SystemUpload", request -> mark(server, request, "downloads"));
        server.route("V3/SystemComm", request -> {
            JsonObject rule = Projects.find(server.table("institutions"), "id", request.param("id"));
            if (rule == null) {
                return StubServer.fail("制度不存在");
            }
            if (Devices.empty(request.param("context")) || request.param("context").trim().isEmpty()) {
                return StubServer.fail("请输入评论内容");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("uid", request.intParam("uid", 0));
            comment.addProperty("context", request.param("context"));
            comment.addProperty("addTime", Votes.now());
            rule.getAsJsonArray("comments").add(comment);
            return StubServer.ok("评论成功");
        });
        server.route("V3/SystemDelet", request -> {
            JsonObject rule = Projects.find(server.table("institutions"), "id", request.param("id"));
            if (rule == null) {
                return StubServer.fail("制度不存在");
            }
            if (!rule.get("uid").getAsString().equals(request.param("uid"))) {
                return StubServer.fail("没有删除权限，不能删除");
            }
            server.table("institutions").remove(rule);
            return StubServer.ok("删除成功");
        });
    }

    /** Newest first: the user's own (mine) or every one published by or for the user. */
    private static JsonObject list(StubServer server, Request request, boolean mine) {
        JsonPrimitive uid = new JsonPrimitive(request.intParam("uid", 0));
        String keyword = request.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.table("institutions")) {
            JsonObject rule = element.getAsJsonObject();
            boolean own = rule.get("uid").getAsInt() == uid.getAsInt();
            String day = rule.get("addTime").getAsString().substring(0, 10);
            if ((own || !mine && rule.getAsJsonArray("notifyUid").contains(uid))
                    && (Devices.empty(keyword) || rule.get("name").getAsString().contains(keyword))
                    && (Devices.empty(request.param("start_time")) || day.compareTo(request.param("start_time")) >= 0)
                    && (Devices.empty(request.param("end_time")) || day.compareTo(request.param("end_time")) <= 0)) {
                JsonObject row = new JsonObject();
                row.add("id", rule.get("id"));
                row.addProperty("editor", own ? 1 : 0);
                row.add("name", rule.get("name"));
                row.addProperty("truename", Votes.name(server, rule.get("uid").getAsString()));
                row.add("addTime", rule.get("addTime"));
                rows.add(0, row);
            }
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("pagecount", (rows.size() + Devices.PAGE_SIZE - 1) / Devices.PAGE_SIZE);
        ext.add("list", Devices.page(rows, request.intParam("page", 1)));
        return StubServer.ok(ext);
    }

    /** Records the user once in the institution's list of readers or downloaders. */
    private static JsonObject mark(StubServer server, Request request, String field) {
        JsonObject rule = Projects.find(server.table("institutions"), "id", request.param("id"));
        if (rule == null) {
            return StubServer.fail("制度不存在");
        }
        JsonPrimitive uid = new JsonPrimitive(request.intParam("uid", 0));
        if (!rule.getAsJsonArray(field).contains(uid)) {
            rule.getAsJsonArray(field).add(uid);
        }
        return StubServer.ok("");
    }
}
