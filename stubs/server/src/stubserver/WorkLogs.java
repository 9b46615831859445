// Part of the stand-in server: construction logs (table diaries, one per project and day) with
// their weather, records, photos (table diaryImages, served by DiaryImage) and the progress
// reports of unit projects (sd tunnel, ql bridge, lj road), and the code lists and work faces of
// the unit projects (table unitParts). A log is written for the server's today.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;

class WorkLogs {

    private static final String[] FIELDS = {"weather", "wind", "minT", "maxT", "emergency", "prodrecord", "technical", "address", "phone"};

    static void register(StubServer server) {
        server.route("GetBuildDiary_v1", request -> {
            JsonObject ext = new JsonObject();
            for (JsonElement row : server.table("diaries")) {
                JsonObject diary = row.getAsJsonObject();
                if (diary.get("pid").getAsString().equals(request.param("pid"))
                        && diary.get("date").getAsString().equals(request.param("gtime"))) {
                    ext.add("list", view(server, diary));
                }
            }
            return StubServer.ok(ext);
        });
        server.route("AddBuildDiary_v1", request -> {
            String pid = request.param("pid");
            if (Projects.find(server.table("projects"), "id", pid) == null) {
                return StubServer.fail("项目不存在");
            }
            for (JsonElement row : server.table("diaries")) {
                if (row.getAsJsonObject().get("pid").getAsString().equals(pid)
                        && row.getAsJsonObject().get("date").getAsString().equals(LocalDate.now().toString())) {
                    return StubServer.fail("今日施工日志已上报");
                }
            }
            JsonObject diary = new JsonObject();
            diary.addProperty("id", Devices.nextId(server.table("diaries"), "id"));
            diary.addProperty("pid", pid);
            diary.addProperty("date", LocalDate.now().toString());
            diary.add("picture", new JsonArray());
            fill(server, diary, request);
            server.table("diaries").add(diary);
            return StubServer.ok("上报成功");
        });
        server.route("EditBuildDiary_v1", request -> {
            JsonObject diary = Projects.find(server.table("diaries"), "id", request.param("id"));
            if (diary == null || !diary.get("pid").getAsString().equals(request.param("pid"))) {
                return StubServer.fail("日志不存在");
            }
            JsonArray kept = new JsonArray();
            for (JsonElement name : diary.getAsJsonArray("picture")) {
                if (String.valueOf(request.param("pic_old")).contains(name.getAsString())) {
                    kept.add(name);
                }
            }
            diary.add("picture", kept);
            fill(server, diary, request);
            return StubServer.ok("修改成功");
        });
        server.route("DiaryImage", request -> {
            JsonObject image = Projects.find(server.table("diaryImages"), "name", request.param("name"));
            return image == null ? StubServer.fail("图片不存在") : Base64.getDecoder().decode(image.get("data").getAsString());
        });
        server.route("GetChildObject_v1", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement row : Projects.unitProjects(server, request.param("pid"), 0)) {
                JsonObject unit = row.getAsJsonObject();
                JsonObject parts = parts(server, unit.get("id").getAsString());
                JsonObject item = new JsonObject();
                item.add("id", unit.get("id"));
                item.add("name", unit.get("name"));
                item.add("type", unit.get("type"));
                item.add("direction", parts.get("direction"));
                item.add("bhlist", parts.get("bhlist"));
                JsonArray faces = new JsonArray();
                for (JsonElement face : parts.getAsJsonArray("uploadName")) {
                    JsonObject copy = face.getAsJsonObject().deepCopy();
                    copy.add("cid", unit.get("id"));
                    faces.add(copy);
                }
                item.add("uploadName", faces);
                item.add("progress", progress(server, unit.get("id").getAsInt()));
                list.add(item);
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("pagenum", 1);
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetCodeListAll", request -> {
            if (Projects.find(server.table("unitParts"), "cid", request.param("cid")) == null) {
                return StubServer.fail("单位工程不存在");
            }
            JsonObject ext = new JsonObject();
            ext.add("list", parts(server, request.param("cid")).get("bhlist"));
            return StubServer.ok(ext);
        });
    }

    /** Sets the fields, records and new photos of a submitted log. */
    private static void fill(StubServer server, JsonObject diary, Request request) {
        diary.addProperty("uid", request.intParam("uid", 0));
        for (String field : FIELDS) {
            diary.addProperty(field, request.param(field));
        }
        for (String kind : new String[]{"sd", "ql", "lj"}) {
            JsonElement records = JsonParser.parseString(String.valueOf(request.param(kind)));
            diary.add(kind, records.isJsonArray() ? records : new JsonArray());
        }
        JsonArray pictures = diary.getAsJsonArray("picture");
        for (String part : String.valueOf(request.param("picture")).split(",")) {
            if (!part.isEmpty() && !part.startsWith("data:") && !part.equals("null")) {
                JsonObject image = new JsonObject();
                image.addProperty("name", "d" + diary.get("id").getAsInt() + "-" + System.nanoTime() + ".jpg");
                image.addProperty("data", Base64.getEncoder().encodeToString(Base64.getMimeDecoder().decode(part)));
                server.table("diaryImages").add(image);
                pictures.add(image.get("name"));
            }
        }
    }

    /** A log as the app reads it: diaryData, and the records named after their unit projects. */
    private static JsonObject view(StubServer server, JsonObject diary) {
        JsonObject data = new JsonObject();
        data.add("id", diary.get("id"));
        for (String field : FIELDS) {
            data.add(field, diary.get(field));
        }
        JsonObject user = Accounts.user(server, "uid", diary.get("uid").getAsString());
        data.add("recorduser", user == null ? null : user.get("truename"));
        JsonArray pictures = new JsonArray();
        for (JsonElement name : diary.getAsJsonArray("picture")) {
            pictures.add(server.url() + "/DiaryImage?name=" + name.getAsString());
        }
        data.add("picture", pictures);
        JsonObject log = new JsonObject();
        log.add("diaryData", data);
        for (String kind : new String[]{"sd", "ql", "lj"}) {
            JsonArray records = new JsonArray();
            for (JsonElement row : diary.getAsJsonArray(kind)) {
                JsonObject record = row.getAsJsonObject().deepCopy();
                String cid = record.get("cid").getAsString();
                JsonObject unit = Projects.find(server.table("unitProjects"), "id", cid);
                int direction = parts(server, cid).get("direction").getAsInt();
                String side = direction == 0 ? "YK" : "ZK";
                record.add("name", unit == null ? null : unit.get("name"));
                record.addProperty("direction", direction);
                for (String list : new String[]{"pz", "tf", "wf"}) {
                    if (record.has(list)) {
                        for (JsonElement part : record.getAsJsonArray(list)) {
                            String[] ends = part.getAsJsonObject().get("bhdata").getAsString().split("-");
                            part.getAsJsonObject().addProperty("bhdata", side + ends[0] + "-" + side + ends[1]);
                        }
                    }
                }
                if (record.has("uploadNameProgress")) {
                    for (JsonElement face : record.getAsJsonArray("uploadNameProgress")) {
                        JsonObject f = face.getAsJsonObject();
                        for (String key : new String[]{"sdlczh", "xdlczh", "yglczh", "eclczh"}) {
                            f.addProperty(key, side + number(f, key + "_l") + "-" + side + number(f, key + "_r"));
                        }
                    }
                }
                records.add(record);
            }
            log.add(kind, records);
        }
        return log;
    }

    /** The tunnel reports of a unit project in the logs, newest first, as its progress history. */
    private static JsonArray progress(StubServer server, int cid) {
        JsonArray history = new JsonArray();
        for (JsonElement row : server.table("diaries")) {
            JsonObject diary = row.getAsJsonObject();
            for (JsonElement record : diary.getAsJsonArray("sd")) {
                if (record.getAsJsonObject().get("cid").getAsInt() != cid) {
                    continue;
                }
                for (JsonElement face : record.getAsJsonObject().getAsJsonArray("uploadNameProgress")) {
                    JsonObject item = new JsonObject();
                    JsonObject f = face.getAsJsonObject();
                    item.add("id", diary.get("id"));
                    item.addProperty("addtime", LocalDate.parse(diary.get("date").getAsString())
                            .atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                    for (String key : new String[]{"uploadName", "uploadNameId", "length_sd", "length_xd", "length_yg",
                            "length_ec", "length_inclinedShaft"}) {
                        item.add(key, f.get(key));
                    }
                    for (String key : new String[]{"sdlczh", "xdlczh", "yglczh", "eclczh"}) {
                        item.addProperty(key + "_l", number(f, key + "_l"));
                        item.addProperty(key + "_r", number(f, key + "_r"));
                    }
                    history.add(item);
                }
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            newest.add(history.get(i));
        }
        return newest;
    }

    private static JsonObject parts(StubServer server, String cid) {
        JsonObject parts = Projects.find(server.table("unitParts"), "cid", cid);
        return parts != null ? parts : JsonParser.parseString("{\"direction\":0,\"bhlist\":{},\"uploadName\":[]}").getAsJsonObject();
    }

    /** A station as written, without a trailing ".0". */
    private static String number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString().replaceAll("\\.0$", "") : "";
    }
}
