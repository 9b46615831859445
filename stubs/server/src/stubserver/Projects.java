// Part of the stand-in server: the projects a user belongs to and their unit projects (type 1
// tunnel, 2 bridge, 3 road).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

class Projects {

    static void register(StubServer server) {
        server.route("GetParendObjectListsOurs", request -> {
            JsonObject ext = new JsonObject();
            ext.addProperty("pagenum", 1);
            // The project list gives the contract value in 万元; the table keeps it in 元.
            JsonArray list = new JsonArray();
            for (JsonElement project : ofUser(server, request.intParam("uid", -1))) {
                JsonObject row = project.getAsJsonObject().deepCopy();
                row.addProperty("totalvalue", new BigDecimal(row.get("totalvalue").getAsString())
                        .movePointLeft(4).stripTrailingZeros().toPlainString());
                list.add(row);
            }
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetObjectInfo_app", request -> {
            JsonObject project = find(server.table("projects"), "id", request.param("pid"));
            return project == null ? StubServer.fail("项目不存在") : StubServer.ok(project);
        });
        server.route("GetChildObjectLists_app", request ->
                StubServer.okList(unitProjects(server, request.param("pid"), request.intParam("type", 0))));
        server.route("GetUnitProjectList", request -> StubServer.okList(unitProjects(server, request.param("pid"), 0)));
        // The names of all projects, for the project pickers.
        server.route("V3/ObjectData", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement project : server.table("projects")) {
                JsonObject row = new JsonObject();
                row.add("id", project.getAsJsonObject().get("id"));
                row.add("name", project.getAsJsonObject().get("name"));
                list.add(row);
            }
            return StubServer.okList(list);
        });
    }

    /** The projects whose members include the user. */
    static JsonArray ofUser(StubServer server, int uid) {
        JsonArray list = new JsonArray();
        for (JsonElement project : server.table("projects")) {
            if (project.getAsJsonObject().getAsJsonArray("members").contains(new JsonPrimitive(uid))) {
                list.add(project);
            }
        }
        return list;
    }

    /** The unit projects of a project, of one type unless type is 0. */
    static JsonArray unitProjects(StubServer server, String pid, int type) {
        JsonArray list = new JsonArray();
        for (JsonElement unit : server.table("unitProjects")) {
            JsonObject object = unit.getAsJsonObject();
            if (object.get("pid").getAsString().equals(pid) && (type == 0 || object.get("type").getAsInt() == type)) {
                list.add(object);
            }
        }
        return list;
    }

    /** The first row of a table whose field has the given value, or null. */
    static JsonObject find(JsonArray table, String field, String value) {
        for (JsonElement row : table) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && cell.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
