// Part of the stand-in server: the weighbridge records of the projects (loadometerRecords, weights in
// tonnes as text, gwTime "yyyy-MM-dd HH:mm"), the design and real concrete amounts per unit project
// and part (mixRecords: part 1-3 tunnel 初支/仰拱/二衬, 4-7 bridge 桩基/承台/墩柱/盖梁, 0 other) and the
// daily running hours of the mixing station's mixers (mixers, mixerRuns).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Mixing {

    static void register(StubServer server) {
        server.route("V3/GetloadometerMaterialGroup", request -> {
            JsonArray list = new JsonArray();
            for (String material : weights(server, request.param("objectId"), "", "9999").keySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("material", material);
                list.add(row);
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("V3/GetLoadoMeterList", request -> {
            String material = request.param("material");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : rows(server, "loadometerRecords", "pid", request.param("objectId"))) {
                String day = row.get("gwTime").getAsString().substring(0, 10);
                if ((material == null || material.isEmpty() || material.equals(row.get("material").getAsString()))
                        && inRange(day, request.param("startTime"), request.param("endTime"))) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("gwTime").getAsString().compareTo(a.get("gwTime").getAsString()));
            return StubServer.ok(Devices.page(rows, request));
        });
        server.route("V3/GetLoodometerMaterialSummary", request -> {
            String month = request.param("month");
            String query = request.param("query") == null ? "" : request.param("query");
            boolean all = month == null || month.isEmpty();
            Map<String, BigDecimal> inMonth = weights(server, request.param("objectId"), all ? "" : month, all ? "9999" : month);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> total : weights(server, request.param("objectId"), "", all ? "9999" : month).entrySet()) {
                if (total.getKey().contains(query)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("material", total.getKey());
                    row.addProperty("netWeight", text(inMonth.getOrDefault(total.getKey(), BigDecimal.ZERO)));
                    row.addProperty("totalNetWeight", text(total.getValue()));
                    rows.add(row);
                }
            }
            return StubServer.ok(Devices.page(rows, request));
        });
        server.route("ChildProjectType", request -> {
            String pid = request.param("pid");
            if (Projects.find(server.table("projects"), "id", pid) == null) {
                return StubServer.fail("项目不存在");
            }
            JsonObject list = new JsonObject();
            list.add("sd", Projects.unitProjects(server, pid, 1));
            list.add("ql", Projects.unitProjects(server, pid, 2));
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("DegisnFactCompare", request -> {
            Map<Integer, BigDecimal[]> sums = new TreeMap<>();
            for (JsonElement unit : Projects.unitProjects(server, request.param("pid"), 0)) {
                int type = unit.getAsJsonObject().get("type").getAsInt();
                for (JsonObject record : mixRecords(server, unit.getAsJsonObject().get("id").getAsString(), 0, request)) {
                    add(sums, type, record);
                }
            }
            return StubServer.okList(compare(sums, false));
        });
        server.route("ProjectDegisnFactCompare", request ->
                StubServer.okList(compare(byPart(mixRecords(server, request.param("cid"), request.intParam("type", 0), request)), false)));
        server.route("DesignFactCompare_pc", request -> {
            int type = request.intParam("type", 1);
            List<JsonObject> records = new ArrayList<>();
            if (request.intParam("type2", 0) == 1) {
                records = mixRecords(server, request.param("id"), type, request);
            } else {
                for (JsonElement unit : Projects.unitProjects(server, request.param("id"), type)) {
                    records.addAll(mixRecords(server, unit.getAsJsonObject().get("id").getAsString(), type, request));
                }
            }
            JsonObject ext = new JsonObject();
            ext.add("list", compare(byPart(records), true));
            return StubServer.ok(ext);
        });
        server.route("ProductTime", request -> {
            YearMonth month = YearMonth.parse(request.param("gtime"));
            List<JsonObject> mixers = rows(server, "mixers", "pid", request.param("pid"));
            JsonArray answer = new JsonArray();
            boolean ran = false;
            for (JsonObject mixer : mixers) {
                Map<String, BigDecimal> hours = new TreeMap<>();
                for (JsonObject run : rows(server, "mixerRuns", "mixerId", mixer.get("id").getAsString())) {
                    hours.merge(run.get("date").getAsString(), run.get("hours").getAsBigDecimal(), BigDecimal::add);
                }
                JsonArray days = new JsonArray();
                for (int day = 1; day <= month.lengthOfMonth(); day++) {
                    LocalDate date = month.atDay(day);
                    ran |= hours.containsKey(date.toString());
                    JsonObject point = new JsonObject();
                    point.addProperty("time", date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                    point.addProperty("timelong", hours.getOrDefault(date.toString(), BigDecimal.ZERO).intValue());
                    days.add(point);
                }
                JsonObject row = new JsonObject();
                row.addProperty("bhjh", mixer.get("bhjh").getAsString());
                row.add("list", days);
                answer.add(row);
            }
            return StubServer.ok(ran ? answer : new JsonArray());
        });
    }

    /** The rows of a table whose field has the given value. */
    static List<JsonObject> rows(StubServer server, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.table(table)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    static boolean inRange(String day, String begin, String end) {
        return (begin == null || begin.isEmpty() || day.compareTo(begin) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** Net weight per material of a project's records whose gwTime, cut to the length of to, lies in from-to. */
    static Map<String, BigDecimal> weights(StubServer server, String pid, String from, String to) {
        Map<String, BigDecimal> weights = new LinkedHashMap<>();
        for (JsonObject row : rows(server, "loadometerRecords", "pid", pid)) {
            String time = row.get("gwTime").getAsString().substring(0, to.length());
            if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                weights.merge(row.get("material").getAsString(), new BigDecimal(row.get("netWeight").getAsString()), BigDecimal::add);
            }
        }
        return weights;
    }

    /** A unit project's mix records in the request's begintime-endtime, of its tunnel (1) or bridge (2) parts, or all for 0. */
    static List<JsonObject> mixRecords(StubServer server, String cid, int kind, Request request) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : rows(server, "mixRecords", "cid", cid)) {
            int part = record.get("part").getAsInt();
            if ((kind == 0 || (kind == 1 ? part >= 1 && part <= 3 : part >= 4))
                    && inRange(record.get("date").getAsString(), request.param("begintime"), request.param("endtime"))) {
                records.add(record);
            }
        }
        return records;
    }

    /** Adds a record's design and real amounts to the sums under key. */
    static void add(Map<Integer, BigDecimal[]> sums, int key, JsonObject record) {
        BigDecimal[] sum = sums.computeIfAbsent(key, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        sum[0] = sum[0].add(record.get("design").getAsBigDecimal());
        sum[1] = sum[1].add(record.get("fact").getAsBigDecimal());
    }

    static Map<Integer, BigDecimal[]> byPart(List<JsonObject> records) {
        Map<Integer, BigDecimal[]> sums = new TreeMap<>();
        for (JsonObject record : records) {
            add(sums, record.get("part").getAsInt(), record);
        }
        return sums;
    }

    /** Rows of type, design and fact: whole numbers, or texts with the disparity (design - fact). */
    static JsonArray compare(Map<Integer, BigDecimal[]> sums, boolean texts) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, BigDecimal[]> sum : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("type", sum.getKey());
            if (texts) {
                row.addProperty("design", text(sum.getValue()[0]));
                row.addProperty("fact", text(sum.getValue()[1]));
                row.addProperty("disparity", text(sum.getValue()[0].subtract(sum.getValue()[1])));
            } else {
                row.addProperty("design", sum.getValue()[0].intValue());
                row.addProperty("fact", sum.getValue()[1].intValue());
            }
            list.add(row);
        }
        return list;
    }

    static String text(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
