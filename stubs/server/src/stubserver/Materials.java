// Part of the stand-in server: materials and devices. Material moves (in/out, yuan) of a project
// over a date range give the pie (received per work area and receiving unit), bar (in and out per
// material) and line (received per supplier) summaries; monthly material use of the unit projects
// gives the material assessment; the unit projects' devices are depreciated month by month.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

class Materials {

    static void register(StubServer server) {
        server.route("GetMaterialSummary", request -> {
            String start = request.param("startTime");
            String end = request.param("endTime");
            if (start.compareTo(end) > 0) {
                return StubServer.fail("开始时间不能晚于结束时间");
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            int type = request.intParam("type", 0);
            for (JsonElement element : server.table("materialMoves")) {
                JsonObject move = element.getAsJsonObject();
                String date = move.get("date").getAsString();
                boolean in = move.get("kind").getAsString().equals("in");
                if (!move.get("pid").getAsString().equals(request.param("objectId")) || date.compareTo(start) < 0
                        || date.compareTo(end) > 0 || (type != 2 && !in)) {
                    continue;
                }
                float amount = move.get("amount").getAsFloat();
                if (type == 1) {
                    JsonObject area = group(groups, move, "workAreaName", "workAreaAmount");
                    add(area, "workAreaAmount", amount);
                    JsonObject unit = null;
                    for (JsonElement row : area.getAsJsonArray("list")) {
                        unit = row.getAsJsonObject().get("receiveUnitName").equals(move.get("receiveUnitName")) ? row.getAsJsonObject() : unit;
                    }
                    if (unit == null) {
                        unit = new JsonObject();
                        unit.add("receiveUnitName", move.get("receiveUnitName"));
                        unit.addProperty("totalAmount", 0f);
                        area.getAsJsonArray("list").add(unit);
                    }
                    add(unit, "totalAmount", amount);
                } else if (type == 2) {
                    JsonObject material = group(groups, move, "materialIdM", "entryAmount", "entryNum", "outAmount", "outNum", "storageNum");
                    for (String field : new String[]{"materialIdL", "materialNameL", "materialNameM"}) {
                        material.add(field, move.get(field));
                    }
                    add(material, in ? "entryAmount" : "outAmount", amount);
                    add(material, in ? "entryNum" : "outNum", move.get("num").getAsInt());
                    add(material, "storageNum", in ? move.get("num").getAsInt() : -move.get("num").getAsInt());
                } else {
                    JsonObject supplier = group(groups, move, "supplyUnitId", "totalAmount", "amountPaid", "notPaid");
                    for (String field : new String[]{"supplyUnitName", "workAreaId", "workAreaName"}) {
                        supplier.add(field, move.get(field));
                    }
                    add(supplier, "totalAmount", amount);
                    add(supplier, "amountPaid", move.get("paid").getAsFloat());
                    add(supplier, "notPaid", amount - move.get("paid").getAsFloat());
                }
            }
            JsonArray list = new JsonArray();
            groups.values().forEach(list::add);
            return StubServer.okList(list);
        });
        server.route("GetMaterialAssessInfo", request -> {
            JsonArray units = units(server, request.param("type"), request.param("unitId"));
            if (units == null) {
                return StubServer.fail("单位工程不存在");
            }
            String month = request.param("chooseTime");
            Map<String, JsonObject> materials = new LinkedHashMap<>();
            for (JsonElement element : server.table("materialUsages")) {
                JsonObject use = element.getAsJsonObject();
                if (!units.contains(use.get("unitId")) || use.get("month").getAsString().compareTo(month) > 0) {
                    continue;
                }
                JsonObject material = group(materials, use, "materialId", "designNumber", "designNumber_cumulative",
                        "factNumber", "factNumber_cumulative", "differ", "differ_cumulative");
                material.add("id", use.get("materialId"));
                for (String field : new String[]{"materialName", "materialUnit", "materialType", "unitPrice"}) {
                    material.add(field, use.get(field));
                }
                double design = use.get("designNumber").getAsDouble();
                double fact = use.get("factNumber").getAsDouble();
                boolean thisMonth = use.get("month").getAsString().equals(month);
                add(material, "designNumber_cumulative", design);
                add(material, "factNumber_cumulative", fact);
                add(material, "differ_cumulative", (fact - design) * use.get("unitPrice").getAsDouble());
                if (thisMonth) {
                    add(material, "designNumber", design);
                    add(material, "factNumber", fact);
                    add(material, "differ", (fact - design) * use.get("unitPrice").getAsDouble());
                }
            }
            JsonArray list = new JsonArray();
            materials.values().forEach(list::add);
            JsonObject ext = new JsonObject();
            ext.add("materialAssess", list);
            return StubServer.ok(ext);
        });
        server.route("GetMechanicalAssessInfo", request -> {
            JsonArray units = units(server, request.param("type"), request.param("unitId"));
            if (units == null) {
                return StubServer.fail("单位工程不存在");
            }
            YearMonth end = YearMonth.of(Integer.parseInt(request.param("chooseTime")), 12);
            end = end.isAfter(YearMonth.now()) ? YearMonth.now() : end;
            JsonArray list = new JsonArray();
            for (JsonElement element : server.table("unitDevices")) {
                JsonObject device = element.getAsJsonObject();
                YearMonth bought = YearMonth.parse(device.get("buyDate").getAsString().substring(0, 7));
                if (!units.contains(device.get("unitId")) || bought.isAfter(end)) {
                    continue;
                }
                int life = device.get("depreciateYearNum").getAsInt() * 12;
                long elapsed = bought.until(end, ChronoUnit.MONTHS) + 1;
                long months = Math.min(life, elapsed);
                double original = device.get("originalValue").getAsDouble();
                double monthly = Math.round(original / life * 100) / 100.0;
                JsonObject row = device.deepCopy();
                row.addProperty("depreciateMouthNum", months);
                row.addProperty("depreciateValue_thisMouth", elapsed <= life ? monthly : 0);
                row.addProperty("depreciateValue_cumulative", Math.round(monthly * months * 100) / 100.0);
                row.addProperty("bookValue", Math.round((original - monthly * months) * 100) / 100.0);
                list.add(row);
            }
            return StubServer.ok(list);
        });
    }

    /** The unit ids asked for: one unit project (type 1) or all of a project's (type 0); null if none. */
    private static JsonArray units(StubServer server, String type, String id) {
        JsonArray units = new JsonArray();
        for (JsonElement unit : server.table("unitProjects")) {
            JsonObject object = unit.getAsJsonObject();
            if (("0".equals(type) ? object.get("pid") : object.get("id")).getAsString().equals(id)) {
                units.add(object.get("id"));
            }
        }
        return units.size() == 0 ? null : units;
    }

    /** The row of a group keyed by a field of the source row, made with zeroed sums on first use. */
    private static JsonObject group(Map<String, JsonObject> groups, JsonObject source, String key, String... sums) {
        return groups.computeIfAbsent(source.get(key).getAsString(), k -> {
            JsonObject row = new JsonObject();
            row.add(key, source.get(key));
            for (String sum : sums) {
                row.addProperty(sum, 0);
            }
            if (key.equals("workAreaName")) {
                row.add("list", new JsonArray());
            }
            return row;
        });
    }

    private static void add(JsonObject row, String field, double value) {
        row.addProperty(field, Math.round((row.get(field).getAsDouble() + value) * 100) / 100.0);
    }
}
