// Part of the stand-in server: the BIM pages of a project. Progress comes from the daily records
// of bimProgress (plan and fact of one unit project, work face and kind of work on one day), output
// value from the monthly records of bimValues; each answer sums them over the period asked for.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class Bim {

    /** The kinds of work of a unit project by its type: tunnel 1-4, bridge 1-4, road 1-2. */
    private static final int[] KINDS = {0, 4, 4, 2};

    static void register(StubServer server) {
        server.route("GetBimFile", request -> {
            JsonObject project = Projects.find(server.table("projects"), "id", request.param("pid"));
            if (project == null) {
                return StubServer.fail("项目不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : Projects.unitProjects(server, request.param("pid"), request.intParam("type", 0))) {
                JsonObject unit = element.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.add("id", unit.get("id"));
                file.add("name", unit.get("name"));
                file.add("bimfile", unit.get("mainpicture"));
                file.add("add_time", project.get("add_time"));
                list.add(file);
            }
            return StubServer.okList(list);
        });
        server.route("ProgressCompare", request -> {
            JsonObject unit = Projects.find(server.table("unitProjects"), "id", request.param("cid"));
            if (unit == null) {
                return StubServer.fail("单位工程不存在");
            }
            List<JsonObject> records = records(server, unit, request.param("begintime"), request.param("endtime"));
            JsonArray list2 = new JsonArray();
            for (JsonObject face : faces(server, unit)) {
                JsonObject item = new JsonObject();
                item.add("uploadName", face.get("name"));
                item.add("uploadNameId", face.get("id"));
                item.add("data", sums(unit, ofFace(records, face), false));
                list2.add(item);
            }
            JsonObject ext = new JsonObject();
            ext.add("list", sums(unit, records, false));
            ext.add("list2", list2);
            return StubServer.ok(ext);
        });
        server.route("ProgressCompare_pc_v1", request -> {
            JsonObject unit = Projects.find(server.table("unitProjects"), "id", request.param("cid"));
            if (unit == null) {
                return StubServer.fail("单位工程不存在");
            }
            List<JsonObject> records = records(server, unit, request.param("begintime"), request.param("endtime"));
            List<JsonObject> faces = faces(server, unit);
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.max(1, faces.size()); i++) {
                JsonObject face = i < faces.size() ? faces.get(i) : null;
                JsonArray names = new JsonArray();
                if (face != null) {
                    JsonObject name = new JsonObject();
                    name.add("uploadNameId", face.get("id"));
                    name.add("uploadName", face.get("name"));
                    name.add("cid", unit.get("id"));
                    names.add(name);
                }
                JsonObject model = new JsonObject();
                for (String field : new String[]{"name", "length", "zhinfor_l", "zhinfor_r"}) {
                    model.add(field, unit.get(field));
                }
                model.add("uploadNameList", names);
                JsonObject data = new JsonObject();
                data.add("modledata", model);
                data.add("planList", new JsonArray());
                data.add("progressdata", sums(unit, face == null ? records : ofFace(records, face), true));
                JsonObject entity = new JsonObject();
                entity.add("data", data);
                list.add(entity);
            }
            return StubServer.ok(list);
        });
        server.route("ValueCompare", request -> {
            String pid = request.param("pid");
            if (Projects.find(server.table("projects"), "id", pid) == null) {
                return StubServer.fail("项目不存在");
            }
            int span = request.intParam("type2", 3);
            String period = request.param("gtime");
            double plan = 0;
            double fact = 0;
            JsonArray list = new JsonArray();
            for (JsonElement unit : Projects.unitProjects(server, pid, request.intParam("type1", 0))) {
                double unitPlan = 0;
                double unitFact = 0;
                for (JsonElement element : server.table("bimValues")) {
                    JsonObject value = element.getAsJsonObject();
                    String month = value.get("month").getAsString();
                    if (value.get("cid").equals(unit.getAsJsonObject().get("id"))
                            && (span == 3 || (span == 1 ? month.equals(period) : month.startsWith(period + "-")))) {
                        unitPlan += value.get("plan").getAsDouble();
                        unitFact += value.get("fact").getAsDouble();
                    }
                }
                JsonObject sub = new JsonObject();
                sub.add("name", unit.getAsJsonObject().get("name"));
                sub.addProperty("planValue", unitPlan);
                sub.addProperty("factValue", unitFact);
                list.add(sub);
                plan += unitPlan;
                fact += unitFact;
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("planValue", plan);
            ext.addProperty("factValue", fact);
            ext.addProperty("percent", percent(fact, plan));
            ext.add("list", list);
            return StubServer.ok(ext);
        });
    }

    /** The daily records of a unit project from begin to end, both "yyyy-MM-dd" and included. */
    private static List<JsonObject> records(StubServer server, JsonObject unit, String begin, String end) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.table("bimProgress")) {
            JsonObject record = element.getAsJsonObject();
            String date = record.get("date").getAsString();
            if (record.get("cid").equals(unit.get("id")) && date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
                list.add(record);
            }
        }
        return list;
    }

    /** The work faces of a unit project (a tunnel's entrance and exit); none for the others. */
    private static List<JsonObject> faces(StubServer server, JsonObject unit) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement face : server.table("bimFaces")) {
            if (face.getAsJsonObject().get("cid").equals(unit.get("id"))) {
                list.add(face.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> ofFace(List<JsonObject> records, JsonObject face) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : records) {
            if (face.get("id").equals(record.get("face"))) {
                list.add(record);
            }
        }
        return list;
    }

    /** Plan, fact and percent of each kind of work of the unit project; as text when asText. */
    private static JsonArray sums(JsonObject unit, List<JsonObject> records, boolean asText) {
        JsonArray list = new JsonArray();
        for (int kind = 1; kind <= KINDS[unit.get("type").getAsInt()]; kind++) {
            double plan = 0;
            double fact = 0;
            for (JsonObject record : records) {
                if (record.get("type").getAsInt() == kind) {
                    plan += record.get("plan").getAsDouble();
                    fact += record.get("fact").getAsDouble();
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", kind);
            if (asText) {
                item.addProperty("plan", text(plan));
                item.addProperty("fact", text(fact));
                item.addProperty("percent", text(percent(fact, plan)));
            } else {
                item.addProperty("plan", plan);
                item.addProperty("fact", fact);
                item.addProperty("percent", percent(fact, plan));
            }
            list.add(item);
        }
        return list;
    }

    private static double percent(double fact, double plan) {
        return plan == 0 ? 0 : Math.round(fact / plan * 10000) / 100.0;
    }

    private static String text(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
