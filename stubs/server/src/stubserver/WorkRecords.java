// Part of the stand-in server: a project's construction records. A day's record is the diary
// (production and quality texts, pictures) with the tunnel, bridge and road progress reported for
// that day and the project's weather (a stand-in for the weather service); reports and diaries go
// to the report day (before noon the day before, after noon today). Tunnel faces advance from
// their start station, bridge parts are reported once each, road segments by volume.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WorkRecords {

    static final String[] STAGES = {"qdm", "sd", "zd", "xd", "yg", "ec", "zpc", "jc"};
    private static final String[] PARTS = {"zj", "ct", "xl", "dz", "gl", "xjl", "yzl", "jl"};
    private static final String[] BRIDGE = {"zj", "ct", "xl", "dz", "gl", "xjl", "yzl", "jl", "pz"};
    private static final String[] ROAD = {"tf", "wf", "custom"};

    static void register(StubServer server) {
        server.route("GetBuildDiary_v2", request -> record(server, request));
        server.route("GetChildObjectInfo_v2", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : Projects.unitProjects(server, request.param("pid"), request.intParam("type", 0))) {
                JsonObject unit = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("cid", unit.get("id"));
                row.add("name", unit.get("name"));
                row.addProperty("direction", direction(unit));
                list.add(row);
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetRecentTunnelInfo_v2", request -> {
            JsonObject unit = Projects.find(server.table("unitProjects"), "id", request.param("cid"));
            if (unit == null) {
                return StubServer.fail("单位工程不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : server.table("tunnelFaces")) {
                JsonObject face = element.getAsJsonObject();
                if (!face.get("cid").getAsString().equals(request.param("cid"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("cid", face.get("cid"));
                row.add("pid", unit.get("pid"));
                row.add("uploadNameId", face.get("uploadNameId"));
                row.add("uploadName", face.get("uploadName"));
                row.add("length_inclinedShaft", face.get("length_inclinedShaft"));
                for (String stage : STAGES) {
                    row.addProperty(stage + "lczh_r", position(server, face, stage, null));
                }
                list.add(row);
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetAllCodeList_v2", request -> {
            String cid = request.param("cid");
            JsonObject ext = new JsonObject();
            if (request.intParam("type", 0) == 2) {
                JsonObject parts = Projects.find(server.table("bridgeParts"), "cid", cid);
                if (parts == null) {
                    return StubServer.fail("单位工程不存在");
                }
                for (String part : PARTS) {
                    JsonArray codes = parts.has(part) ? parts.getAsJsonArray(part).deepCopy() : new JsonArray();
                    for (JsonObject row : rows(server, 2)) {
                        if (row.get("cid").getAsString().equals(cid) && row.has(part)) {
                            for (JsonElement done : row.getAsJsonArray(part)) {
                                codes.remove(done.getAsJsonObject().get("bhdata"));
                            }
                        }
                    }
                    ext.add(part + "bh", codes);
                }
            } else {
                JsonObject segments = Projects.find(server.table("roadSegments"), "cid", cid);
                if (segments == null) {
                    return StubServer.fail("单位工程不存在");
                }
                ext.add("tfbh", segments.get("tf"));
                ext.add("wfbh", segments.get("wf"));
            }
            return StubServer.ok(ext);
        });
        server.route("GetCustomSubjectInfo_v2", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : server.table("customSubjects")) {
                JsonObject subject = element.getAsJsonObject();
                if (subject.get("pid").getAsString().equals(request.param("pid"))) {
                    JsonObject row = new JsonObject();
                    row.add("bhdata", subject.get("bhdata"));
                    row.add("customId", subject.get("customId"));
                    list.add(row);
                }
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("AddNewCustomSubject_v2", request -> {
            String name = request.param("bhdata");
            if (Devices.empty(name)) {
                return StubServer.fail("请填写科目名称");
            }
            for (JsonElement element : server.table("customSubjects")) {
                JsonObject subject = element.getAsJsonObject();
                if (subject.get("pid").getAsString().equals(request.param("pid")) && subject.get("bhdata").getAsString().equals(name)) {
                    return StubServer.fail("科目已存在");
                }
            }
            JsonObject subject = new JsonObject();
            subject.addProperty("customId", Devices.nextId(server.table("customSubjects"), "customId"));
            subject.addProperty("pid", request.param("pid"));
            subject.addProperty("bhdata", name);
            server.table("customSubjects").add(subject);
            return StubServer.ok(subject);
        });
        server.route("AddBuildDiary_v2", request -> save(server, request, null));
        server.route("EditBuildDiary_v2", request -> {
            int type = request.intParam("type", 0);
            JsonObject row = type == 5 ? diary(server, request.param("pid"), "id", request.param("id"))
                    : progress(server, request.param("pid"), request.param("id"), type);
            return row == null ? StubServer.fail("记录不存在") : save(server, request, row);
        });
        server.route("DeleteBuildDiary_v2", request -> {
            JsonObject row = progress(server, request.param("pid"), request.param("id"), request.intParam("type", 0));
            if (row == null) {
                return StubServer.fail("记录不存在");
            }
            server.table("progress").remove(row);
            return StubServer.ok("删除成功");
        });
    }

    /** A day's record of a project: diary, weather, progress of each kind and the day's tunnel rate. */
    static JsonObject record(StubServer server, Request request) {
        String pid = request.param("pid");
        String day = request.param("gtime");
        JsonObject project = Projects.find(server.table("projects"), "id", pid);
        if (project == null) {
            return StubServer.fail("项目不存在");
        }
        if (Devices.empty(day)) {
            return StubServer.fail("请选择日期");
        }
        JsonObject diary = diary(server, pid, "gtime", day);
        JsonObject weather = Projects.find(server.table("weather"), "pid", pid);
        JsonObject data = new JsonObject();
        data.addProperty("id", diary == null ? "0" : diary.get("id").getAsString());
        data.add("address", project.get("address"));
        for (String field : new String[]{"weather", "wind", "minT", "maxT"}) {
            data.addProperty(field, weather == null ? "" : Devices.text(weather, field));
        }
        JsonArray pictures = new JsonArray();
        if (diary != null) {
            for (String field : new String[]{"addtime", "emergency", "prodrecord", "technical"}) {
                data.add(field, diary.get(field));
            }
            JsonObject user = Accounts.user(server, "uid", diary.get("uid").getAsString());
            data.addProperty("recorduser", user == null ? "" : user.get("truename").getAsString());
            for (JsonElement path : diary.getAsJsonArray("picture")) {
                pictures.add(server.url() + "/" + path.getAsString());
            }
        }
        data.add("picture", pictures);

        Map<String, JsonObject> tunnels = new LinkedHashMap<>();
        JsonArray ql = new JsonArray();
        JsonArray lj = new JsonArray();
        BigDecimal[] finish = new BigDecimal[STAGES.length];
        Arrays.fill(finish, BigDecimal.ZERO);
        for (JsonElement element : server.table("progress")) {
            JsonObject row = element.getAsJsonObject();
            if (!row.get("pid").getAsString().equals(pid) || !row.get("gtime").getAsString().equals(day)) {
                continue;
            }
            JsonObject unit = Projects.find(server.table("unitProjects"), "id", row.get("cid").getAsString());
            int type = row.get("type").getAsInt();
            if (type == 1) {
                JsonObject tunnel = tunnels.get(row.get("cid").getAsString());
                if (tunnel == null) {
                    tunnel = new JsonObject();
                    tunnel.addProperty("cid", row.get("cid").getAsString());
                    tunnel.addProperty("direction", String.valueOf(direction(unit)));
                    tunnel.add("name", unit.get("name"));
                    tunnel.addProperty("type", "1");
                    tunnel.add("uploadNameProgress", new JsonArray());
                    tunnels.put(row.get("cid").getAsString(), tunnel);
                }
                JsonObject entry = tunnelEntry(server, row, unit);
                tunnel.getAsJsonArray("uploadNameProgress").add(entry);
                for (int i = 0; i < STAGES.length; i++) {
                    finish[i] = finish[i].add(new BigDecimal(entry.get("length_" + STAGES[i]).getAsString()));
                }
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("cid", row.get("cid"));
            item.addProperty("direction", direction(unit));
            item.add("id", row.get("id"));
            item.add("name", unit.get("name"));
            item.add("remark", row.get("remark"));
            for (String part : type == 2 ? BRIDGE : ROAD) {
                item.add(part, row.has(part) ? row.get(part) : new JsonArray());
            }
            (type == 2 ? ql : lj).add(item);
        }
        JsonArray sd = new JsonArray();
        tunnels.values().forEach(sd::add);

        JsonObject plan = Projects.find(server.table("progressPlans"), "pid", pid);
        JsonObject rate = new JsonObject();
        rate.addProperty("pid", pid);
        rate.addProperty("cid", "");
        rate.addProperty("uploadNameId", "");
        for (int i = 0; i < STAGES.length; i++) {
            BigDecimal planned = new BigDecimal(plan == null ? "0" : Devices.text(plan, "plan_" + STAGES[i]));
            rate.addProperty("plan_" + STAGES[i], plain(planned));
            rate.addProperty("finish_" + STAGES[i], plain(finish[i]));
            rate.addProperty("percent_" + STAGES[i], planned.signum() == 0 ? "0"
                    : plain(finish[i].multiply(BigDecimal.valueOf(100)).divide(planned, 0, RoundingMode.HALF_UP)));
        }

        JsonObject entity = new JsonObject();
        entity.add("diaryData", data);
        entity.add("rate", rate);
        entity.add("sd", sd);
        entity.add("ql", ql);
        entity.add("lj", lj);
        JsonObject ext = new JsonObject();
        ext.add("list", entity);
        return StubServer.ok(ext);
    }

    /**
     * A tunnel report as the record shows it: each stage's stations, day's length and face total;
     * a stage not reported that day has stations 0 and its range where the face stood.
     */
    private static JsonObject tunnelEntry(StubServer server, JsonObject row, JsonObject unit) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", row.get("id").getAsString());
        entry.addProperty("cid", row.get("cid").getAsString());
        entry.addProperty("uploadNameId", row.get("uploadNameId").getAsString());
        entry.add("uploadName", row.get("uploadName"));
        entry.add("length_inclinedShaft", row.get("length_inclinedShaft"));
        entry.add("remark", row.get("remark"));
        JsonObject face = face(server, row);
        String prefix = new String[]{"YK", "ZK", "K"}[Math.min(direction(unit), 2)];
        for (String stage : STAGES) {
            JsonObject reported = row.getAsJsonObject("stages").getAsJsonObject(stage);
            String at = position(server, face, stage, row);
            String left = reported == null ? at : reported.get("l").getAsString();
            String right = reported == null ? at : reported.get("r").getAsString();
            entry.addProperty(stage + "lczh_l", reported == null ? "0" : left);
            entry.addProperty(stage + "lczh_r", reported == null ? "0" : right);
            entry.addProperty(stage + "lczh", prefix + mileage(left) + "-" + prefix + mileage(right));
            entry.addProperty("length_" + stage, reported == null ? "0" : reported.get("length").getAsString());
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject earlier : faceRows(server, face, row, true)) {
                JsonObject done = earlier.getAsJsonObject("stages").getAsJsonObject(stage);
                total = done == null ? total : total.add(new BigDecimal(done.get("length").getAsString()));
            }
            entry.addProperty("total_" + stage, plain(total));
        }
        return entry;
    }

    /** Where a face's stage stands: the right station last reported before row (all if null), or the start. */
    private static String position(StubServer server, JsonObject face, String stage, JsonObject row) {
        String station = face.get("start").getAsString();
        for (JsonObject earlier : faceRows(server, face, row, false)) {
            JsonObject done = earlier.getAsJsonObject("stages").getAsJsonObject(stage);
            station = done == null ? station : done.get("r").getAsString();
        }
        return station;
    }

    /** The face's reports in day order up to row (before it, or through it), all if row is null. */
    private static List<JsonObject> faceRows(StubServer server, JsonObject face, JsonObject row, boolean through) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject other : rows(server, 1)) {
            if (other.get("cid").getAsString().equals(face.get("cid").getAsString())
                    && other.get("uploadNameId").getAsString().equals(face.get("uploadNameId").getAsString())
                    && (row == null || before(other, row) || (through && other == row))) {
                list.add(other);
            }
        }
        list.sort((a, b) -> before(a, b) ? -1 : before(b, a) ? 1 : 0);
        return list;
    }

    private static boolean before(JsonObject a, JsonObject b) {
        int day = a.get("gtime").getAsString().compareTo(b.get("gtime").getAsString());
        return day < 0 || day == 0 && a.get("id").getAsInt() < b.get("id").getAsInt();
    }

    /** Adds (row null) or edits a diary (type 5) or a progress report (1 tunnel, 2 bridge, 3 road). */
    private static JsonObject save(StubServer server, Request request, JsonObject row) {
        String pid = request.param("pid");
        int type = request.intParam("type", 0);
        if (Projects.find(server.table("projects"), "id", pid) == null) {
            return StubServer.fail("项目不存在");
        }
        String day = LocalDateTime.now().minusHours(12).toLocalDate().toString();
        if (type == 5) {
            List<String> pictures = new ArrayList<>();
            if (row != null) {
                String kept = "," + text(request, "pic_old") + ",";
                for (JsonElement path : row.getAsJsonArray("picture")) {
                    if (kept.contains("," + path.getAsString() + ",") || kept.contains("/" + path.getAsString() + ",")) {
                        pictures.add(path.getAsString());
                    }
                }
            }
            for (String data : text(request, "picture").split(",")) {
                if (!data.trim().isEmpty() && !data.trim().equals("null")) {
                    pictures.add(store(server, Base64.getMimeDecoder().decode(data.trim())));
                }
            }
            String prod = text(request, "prodrecord");
            String tech = text(request, "technical");
            if (prod.isEmpty() && tech.isEmpty() && pictures.isEmpty()) {
                return StubServer.fail("请至少提交一项内容");
            }
            if (row == null && diary(server, pid, "gtime", day) != null) {
                return StubServer.fail("当日施工日志已存在");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", Devices.nextId(server.table("recordDiaries"), "id"));
                row.addProperty("pid", pid);
                row.addProperty("gtime", day);
                row.addProperty("uid", request.intParam("uid", 0));
                row.addProperty("addtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                row.addProperty("emergency", request.param("emergency"));
                server.table("recordDiaries").add(row);
            }
            row.addProperty("prodrecord", prod);
            row.addProperty("technical", tech);
            JsonArray paths = new JsonArray();
            pictures.forEach(paths::add);
            row.add("picture", paths);
            return StubServer.ok("提交成功");
        }
        String key = type == 1 ? "sd" : type == 2 ? "ql" : type == 3 ? "lj" : null;
        if (key == null || Devices.empty(request.param(key))) {
            return StubServer.fail("请至少填写一项完整信息");
        }
        List<JsonObject> reports = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(request.param(key)).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject unit = Projects.find(server.table("unitProjects"), "id", item.get("cid").getAsString());
            if (unit == null || !unit.get("pid").getAsString().equals(pid) || unit.get("type").getAsInt() != type) {
                return StubServer.fail("单位工程不存在");
            }
            if (type != 1) {
                JsonObject report = new JsonObject();
                report.addProperty("cid", unit.get("id").getAsInt());
                report.addProperty("remark", Devices.text(item, "remark"));
                boolean filled = !Devices.text(item, "remark").isEmpty();
                for (String part : type == 2 ? BRIDGE : ROAD) {
                    JsonArray list = new JsonArray();
                    for (JsonElement entry : item.has(part) ? item.getAsJsonArray(part) : new JsonArray()) {
                        list.add(part(part, entry.getAsJsonObject()));
                    }
                    report.add(part, list);
                    filled = filled || list.size() > 0;
                }
                if (filled) {
                    reports.add(report);
                }
                continue;
            }
            for (JsonElement progress : item.getAsJsonArray("uploadNameProgress")) {
                JsonObject entry = progress.getAsJsonObject();
                JsonObject stages = new JsonObject();
                for (String stage : STAGES) {
                    BigDecimal left = number(entry, stage + "lczh_l");
                    BigDecimal right = number(entry, stage + "lczh_r");
                    if (right.signum() != 0 && right.compareTo(left) != 0) {
                        JsonObject done = new JsonObject();
                        done.addProperty("l", plain(left));
                        done.addProperty("r", plain(right));
                        done.addProperty("length", plain(number(entry, "length_" + stage)));
                        stages.add(stage, done);
                    }
                }
                if (stages.size() == 0) {
                    continue;
                }
                JsonObject report = new JsonObject();
                report.addProperty("cid", unit.get("id").getAsInt());
                report.addProperty("uploadNameId", number(entry, "uploadNameId").intValue());
                report.addProperty("uploadName", Devices.text(entry, "uploadName"));
                report.addProperty("length_inclinedShaft", plain(number(entry, "length_inclinedShaft")));
                report.addProperty("remark", Devices.text(entry, "remark"));
                report.add("stages", stages);
                reports.add(report);
            }
        }
        if (reports.isEmpty()) {
            return StubServer.fail("请至少填写一项完整信息");
        }
        if (row != null) {
            for (Map.Entry<String, JsonElement> field : reports.get(0).entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
            return StubServer.ok("修改成功");
        }
        for (JsonObject report : reports) {
            report.addProperty("id", Devices.nextId(server.table("progress"), "id"));
            report.addProperty("pid", pid);
            report.addProperty("gtime", day);
            report.addProperty("type", type);
            report.addProperty("uid", request.intParam("uid", 0));
            server.table("progress").add(report);
        }
        return StubServer.ok("上报成功");
    }

    /** One reported part: a bridge code (paving with its two stations), a road segment or subject. */
    private static JsonObject part(String part, JsonObject entry) {
        JsonObject row = new JsonObject();
        row.addProperty("bhdata", Devices.text(entry, "bhdata"));
        if (part.equals("custom")) {
            row.addProperty("customId", entry.get("customId").getAsInt());
        }
        if (part.equals("pz")) {
            String[] ends = Devices.text(entry, "bhdata").replaceAll("[A-Za-z]", "").split("-");
            row.addProperty("bhdata_l", ends[0]);
            row.addProperty("bhdata_r", ends.length > 1 ? ends[1] : "");
        }
        if (part.equals("tf") || part.equals("wf") || part.equals("custom") || part.equals("pz")) {
            row.addProperty("num", plain(number(entry, "num")));
        } else {
            row.addProperty("num", number(entry, "num").intValue());
        }
        return row;
    }

    private static List<JsonObject> rows(StubServer server, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : server.table("progress")) {
            if (element.getAsJsonObject().get("type").getAsInt() == type) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject progress(StubServer server, String pid, String id, int type) {
        JsonObject row = Projects.find(server.table("progress"), "id", id);
        return row == null || !row.get("pid").getAsString().equals(pid) || row.get("type").getAsInt() != type ? null : row;
    }

    private static JsonObject diary(StubServer server, String pid, String field, String value) {
        for (JsonElement element : server.table("recordDiaries")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("pid").getAsString().equals(pid) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject face(StubServer server, JsonObject row) {
        for (JsonElement element : server.table("tunnelFaces")) {
            JsonObject face = element.getAsJsonObject();
            if (face.get("cid").getAsString().equals(row.get("cid").getAsString())
                    && face.get("uploadNameId").getAsString().equals(row.get("uploadNameId").getAsString())) {
                return face;
            }
        }
        return null;
    }

    /** The unit's line: 0 right (YK), 1 left (ZK), 2 single (K); 0 unless the unit says. */
    private static int direction(JsonObject unit) {
        return unit != null && unit.has("direction") ? unit.get("direction").getAsInt() : 0;
    }

    /** A picture kept as a row of "files" and served at its path. */
    private static String store(StubServer server, byte[] data) {
        String path = "upload/" + (server.table("files").size() + 1) + "-diary.jpg";
        JsonObject stored = new JsonObject();
        stored.addProperty("filePath", path);
        stored.addProperty("fileName", "diary.jpg");
        stored.addProperty("data", Base64.getEncoder().encodeToString(data));
        server.table("files").add(stored);
        server.route(path, get -> data);
        return path;
    }

    private static String text(Request request, String name) {
        return request.param(name) == null ? "" : request.param(name);
    }

    private static BigDecimal number(JsonObject row, String field) {
        String text = Devices.text(row, field);
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /** 1205.5 as 1+205.5. */
    private static String mileage(String station) {
        BigDecimal value = new BigDecimal(station);
        BigDecimal km = value.divide(BigDecimal.valueOf(1000), 0, RoundingMode.DOWN);
        BigDecimal metres = value.subtract(km.multiply(BigDecimal.valueOf(1000)));
        String text = plain(metres);
        int whole = text.contains(".") ? text.indexOf('.') : text.length();
        return km.toPlainString() + "+" + "000".substring(Math.min(3, whole)) + text;
    }
}
