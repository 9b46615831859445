// Part of the stand-in server: output value. A project's value items (chapter, subject, period,
// amount in yuan) give its chapters' accumulated value and the value of its latest period; the
// summary sets each project's accumulated value beside its contract value.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Values {

    static void register(StubServer server) {
        server.route("GetTotalValueSummary", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : Projects.ofUser(server, request.intParam("uid", -1))) {
                JsonObject project = element.getAsJsonObject();
                long total = 0;
                for (JsonObject item : items(server, project.get("id").getAsString())) {
                    total += item.get("amount").getAsLong();
                }
                JsonObject row = new JsonObject();
                row.addProperty("objectId", project.get("id").getAsString());
                row.addProperty("objectName", project.get("name").getAsString());
                row.addProperty("allAmount", project.get("totalvalue").getAsString());
                row.addProperty("totalAmount", String.valueOf(total));
                list.add(row);
            }
            return page(list);
        });
        server.route("GetObjectValueSummary", request -> {
            String pid = request.param("objectId");
            if (Projects.find(server.table("projects"), "id", pid) == null) {
                return StubServer.fail("项目不存在");
            }
            String latest = "";
            for (JsonObject item : items(server, pid)) {
                latest = item.get("period").getAsString().compareTo(latest) > 0 ? item.get("period").getAsString() : latest;
            }
            Map<String, JsonObject> chapters = new LinkedHashMap<>();
            for (JsonObject item : items(server, pid)) {
                JsonObject chapter = chapters.computeIfAbsent(item.get("chapterName").getAsString(), name -> {
                    JsonObject row = amounts(new JsonObject());
                    row.addProperty("chapterName", name);
                    row.add("list", new JsonArray());
                    return row;
                });
                JsonObject subject = null;
                for (JsonElement row : chapter.getAsJsonArray("list")) {
                    if (row.getAsJsonObject().get("subjectName").equals(item.get("subjectName"))) {
                        subject = row.getAsJsonObject();
                    }
                }
                if (subject == null) {
                    subject = amounts(new JsonObject());
                    subject.add("subjectName", item.get("subjectName"));
                    chapter.getAsJsonArray("list").add(subject);
                }
                long amount = item.get("amount").getAsLong();
                long period = item.get("period").getAsString().equals(latest) ? amount : 0;
                for (JsonObject row : new JsonObject[]{chapter, subject}) {
                    row.addProperty("totalAmount", String.valueOf(row.get("totalAmount").getAsLong() + amount));
                    row.addProperty("periodAmount", String.valueOf(row.get("periodAmount").getAsLong() + period));
                }
            }
            JsonArray list = new JsonArray();
            chapters.values().forEach(list::add);
            return page(list);
        });
    }

    private static List<JsonObject> items(StubServer server, String pid) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : server.table("valueItems")) {
            if (element.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    private static JsonObject amounts(JsonObject row) {
        row.addProperty("totalAmount", "0");
        row.addProperty("periodAmount", "0");
        return row;
    }

    /** The whole list as one page: these requests carry no page number. */
    private static JsonObject page(JsonArray list) {
        JsonObject ext = new JsonObject();
        ext.addProperty("pagenum", 1);
        ext.add("list", list);
        return StubServer.ok(ext);
    }
}
