// Part of the stand-in server: the tunnel work process of the unit projects (开挖 0, 出渣 1, 立架 2,
// 喷浆 3). Each record of processRecords is one stage of one cycle, with time_in and time_out in
// seconds; time_out 0 means the stage is still under way. A cycle begins with 开挖.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class Process {

    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.route("GetTypeChild", request -> {
            String pid = request.param("pid");
            if (Projects.find(server.table("projects"), "id", pid) == null) {
                return StubServer.fail("项目不存在");
            }
            return StubServer.okList(Projects.unitProjects(server, pid, request.intParam("type", 0)));
        });
        server.route("GetProcessLoop_app", request -> {
            if (Projects.find(server.table("unitProjects"), "id", request.param("cid")) == null) {
                return StubServer.fail("单位工程不存在");
            }
            List<JsonObject> records = records(server, request.intParam("cid", -1), -1);
            records.sort(Comparator.comparingLong(r -> r.get("time_in").getAsLong()));
            int start = 0;
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).get("worktype").getAsInt() == 0) {
                    start = i;
                }
            }
            long now = System.currentTimeMillis() / 1000;
            JsonArray list = new JsonArray();
            for (JsonObject record : records.subList(start, records.size())) {
                long in = record.get("time_in").getAsLong();
                long out = record.get("time_out").getAsLong();
                JsonObject circle = new JsonObject();
                circle.addProperty("worktype", record.get("worktype").getAsInt());
                circle.addProperty("time_in", in);
                circle.addProperty("time_out", out);
                circle.addProperty("time_contact", (out > 0 ? out : now) - in);
                list.add(circle);
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("present", records.isEmpty() ? 0 : records.get(records.size() - 1).get("worktype").getAsInt());
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetProcessControl_app", request -> {
            if (Projects.find(server.table("unitProjects"), "id", request.param("cid")) == null) {
                return StubServer.fail("单位工程不存在");
            }
            List<JsonObject> records = records(server, request.intParam("cid", -1), request.intParam("type", 0));
            records.sort(Comparator.comparingLong((JsonObject r) -> r.get("time_in").getAsLong()).reversed());
            int page = Math.max(request.intParam("page", 1), 1);
            JsonArray controls = new JsonArray();
            for (JsonElement record : Devices.page(records, page, PAGE_SIZE)) {
                long in = record.getAsJsonObject().get("time_in").getAsLong();
                long out = record.getAsJsonObject().get("time_out").getAsLong();
                JsonObject control = new JsonObject();
                control.addProperty("time_in", in);
                control.addProperty("time_out", out);
                control.addProperty("time_use", out > 0 ? out - in : 0);
                controls.add(control);
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("pagenum", (records.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            ext.addProperty("num", records.size());
            ext.add("controlLists", controls);
            return StubServer.ok(ext);
        });
    }

    /** The records of one unit project, of one stage unless worktype is -1. */
    private static List<JsonObject> records(StubServer server, int cid, int worktype) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : server.table("processRecords")) {
            JsonObject record = row.getAsJsonObject();
            if (record.get("cid").getAsInt() == cid && (worktype == -1 || record.get("worktype").getAsInt() == worktype)) {
                list.add(record);
            }
        }
        return list;
    }
}
