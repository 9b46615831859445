// Part of the stand-in server: project assessment. A project's figures are the sums of its work
// areas' monthly rows (yuan); a unit project's assessment sums its monthly report rows (ten
// thousand yuan); the report records are listed grouped under their names.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

class Assessments {

    private static final String[] AREA_FIGURES = {"value", "metering", "other", "cost"};
    private static final String[] UNIT_FIGURES = {"completeValue_incontract", "measureValue_incontract",
            "completeValue_afterChange", "measureValue_afterChange", "laborCost", "materialCost", "mechanicalCost",
            "projectCost", "otherCost", "otherIncome", "adjustIncomeNum", "adjustCostNum", "uploadNum", "lateUploadNum"};
    private static final String[] UNIT_CONTRACT = {"contractPrice", "contractPrice_afterChange", "expectTotalCost"};

    static void register(StubServer server) {
        server.route("GetObjectAssessment", request -> {
            String pid = request.param("objectId");
            String month = request.param("month");
            JsonArray list = new JsonArray();
            if (pid == null || pid.isEmpty()) {
                for (JsonElement project : Projects.ofUser(server, request.intParam("uid", -1))) {
                    list.add(project(server, project.getAsJsonObject(), "", month));
                }
            } else {
                JsonObject project = Projects.find(server.table("projects"), "id", pid);
                if (project == null) {
                    return StubServer.fail("项目不存在");
                }
                list.add(project(server, project, request.param("areaId"), month));
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetUnitInfo", request -> {
            if (Projects.find(server.table("projects"), "id", request.param("pid")) == null) {
                return StubServer.fail("项目不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement unit : Projects.unitProjects(server, request.param("pid"), 0)) {
                JsonObject row = new JsonObject();
                row.add("id", unit.getAsJsonObject().get("id"));
                row.add("name", unit.getAsJsonObject().get("name"));
                list.add(row);
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("GetProjectAssessInfo", request -> unitInfo(server, request.param("type"), request.param("unitId"),
                request.param("chooseTime")));
        server.route("GetRecord_assess_app", request -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement element : server.table("assessRecords")) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("pid").getAsString().equals(request.param("pid"))
                        && record.get("type").getAsString().equals(request.param("type"))) {
                    JsonObject row = new JsonObject();
                    row.add("addtime", record.get("addtime"));
                    row.add("content", record.get("content"));
                    groups.computeIfAbsent(record.get("name").getAsString(), name -> new JsonArray()).add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("name", group.getKey());
                row.add("record", group.getValue());
                list.add(row);
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
    }

    /** A project's totals for the month and up to it, with its work areas (only areaId if given). */
    private static JsonObject project(StubServer server, JsonObject project, String areaId, String month) {
        String pid = project.get("id").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("objectId", pid);
        row.addProperty("objectName", project.get("name").getAsString());
        long original = project.get("totalvalue").getAsLong();
        row.addProperty("original", String.valueOf(original));
        row.addProperty("changesTotal", String.valueOf(original + sum(server, pid, null, month, "changes")[1]));
        figures(server, row, pid, null, month);
        JsonArray areas = new JsonArray();
        for (JsonElement element : server.table("workAreas")) {
            JsonObject area = element.getAsJsonObject();
            String id = area.get("areaId").getAsString();
            if (area.get("pid").getAsString().equals(pid) && (areaId == null || areaId.isEmpty() || areaId.equals(id))) {
                JsonObject areaRow = new JsonObject();
                areaRow.addProperty("objectId", pid);
                areaRow.addProperty("areaId", id);
                areaRow.addProperty("areaName", area.get("areaName").getAsString());
                figures(server, areaRow, pid, id, month);
                areas.add(areaRow);
            }
        }
        row.add("list", areas);
        return row;
    }

    /** Adds value, metering, other, cost and benefit (income less cost): _p the month, _t up to it. */
    private static void figures(StubServer server, JsonObject row, String pid, String areaId, String month) {
        long[] benefit = new long[2];
        for (String figure : AREA_FIGURES) {
            long[] sum = sum(server, pid, areaId, month, figure);
            row.addProperty(figure + "_p", String.valueOf(sum[0]));
            row.addProperty(figure + "_t", String.valueOf(sum[1]));
            for (int i = 0; i < 2; i++) {
                benefit[i] += figure.equals("cost") ? -sum[i] : figure.equals("metering") ? 0 : sum[i];
            }
        }
        row.addProperty("benefit_p", String.valueOf(benefit[0]));
        row.addProperty("benefit_t", String.valueOf(benefit[1]));
    }

    /** {the month's sum, the sum up to the month} of a figure over a project's (or one area's) rows. */
    private static long[] sum(StubServer server, String pid, String areaId, String month, String figure) {
        long[] sum = new long[2];
        for (JsonElement element : server.table("areaAssessments")) {
            JsonObject row = element.getAsJsonObject();
            JsonObject area = Projects.find(server.table("workAreas"), "areaId", row.get("areaId").getAsString());
            String rowMonth = row.get("month").getAsString();
            if (area.get("pid").getAsString().equals(pid) && (areaId == null || areaId.equals(row.get("areaId").getAsString()))
                    && rowMonth.compareTo(month) <= 0 && row.has(figure)) {
                sum[1] += row.get(figure).getAsLong();
                sum[0] += rowMonth.equals(month) ? row.get(figure).getAsLong() : 0;
            }
        }
        return sum;
    }

    /** AssessInfo of one unit project (type 1) or of all units of a project (type 0) for a month. */
    private static JsonObject unitInfo(StubServer server, String type, String id, String month) {
        JsonArray units = "0".equals(type) ? Projects.unitProjects(server, id, 0) : new JsonArray();
        if (!"0".equals(type) && Projects.find(server.table("unitProjects"), "id", id) != null) {
            units.add(Projects.find(server.table("unitProjects"), "id", id));
        }
        if (units.size() == 0) {
            return StubServer.fail("单位工程不存在");
        }
        JsonObject info = new JsonObject();
        JsonObject thisMouth = new JsonObject();
        JsonObject cumulative = new JsonObject();
        for (String field : UNIT_CONTRACT) {
            info.addProperty(field, 0);
        }
        for (String field : UNIT_FIGURES) {
            thisMouth.addProperty(field, 0);
            cumulative.addProperty(field, 0);
        }
        Map<String, Integer> profits = new TreeMap<>();
        for (JsonElement unit : units) {
            String unitId = unit.getAsJsonObject().get("id").getAsString();
            JsonObject contract = Projects.find(server.table("unitContracts"), "unitId", unitId);
            for (String field : UNIT_CONTRACT) {
                add(info, field, contract == null ? 0 : contract.get(field).getAsInt());
            }
            for (JsonElement element : server.table("unitAssessments")) {
                JsonObject row = element.getAsJsonObject();
                String rowMonth = row.get("month").getAsString();
                if (!row.get("unitId").getAsString().equals(unitId) || rowMonth.compareTo(month) > 0) {
                    continue;
                }
                for (String field : UNIT_FIGURES) {
                    add(cumulative, field, row.get(field).getAsInt());
                    if (rowMonth.equals(month)) {
                        add(thisMouth, field, row.get(field).getAsInt());
                    }
                }
                if (rowMonth.equals(month) && row.has("remark_adjustIncome")) {
                    thisMouth.add("remark_adjustIncome", row.get("remark_adjustIncome"));
                    thisMouth.add("remark_adjustCost", row.get("remark_adjustCost"));
                }
                profits.merge(rowMonth, income(row) - cost(row), Integer::sum);
            }
        }
        for (JsonObject figures : new JsonObject[]{thisMouth, cumulative}) {
            for (String part : new String[]{"_incontract", "_afterChange"}) {
                figures.addProperty("notmeasureValue" + part, figures.get("completeValue" + part).getAsInt()
                        - figures.get("measureValue" + part).getAsInt());
            }
        }
        info.add("uploadNum", thisMouth.remove("uploadNum"));
        info.add("lateUploadNum", thisMouth.remove("lateUploadNum"));
        info.add("thisMouth", thisMouth);
        info.add("cumulative", cumulative);
        JsonArray profit = new JsonArray();
        for (Map.Entry<String, Integer> entry : profits.entrySet()) {
            JsonObject point = new JsonObject();
            point.addProperty("addtime", LocalDate.parse(entry.getKey() + "-01").atStartOfDay().toEpochSecond(ZoneOffset.ofHours(8)));
            point.addProperty("profit", entry.getValue());
            profit.add(point);
        }
        info.add("profit", profit);
        return StubServer.ok(info);
    }

    private static int income(JsonObject row) {
        return row.get("completeValue_incontract").getAsInt() + row.get("completeValue_afterChange").getAsInt()
                + row.get("otherIncome").getAsInt() + row.get("adjustIncomeNum").getAsInt();
    }

    private static int cost(JsonObject row) {
        return row.get("laborCost").getAsInt() + row.get("materialCost").getAsInt() + row.get("mechanicalCost").getAsInt()
                + row.get("projectCost").getAsInt() + row.get("otherCost").getAsInt();
    }

    private static void add(JsonObject object, String field, int value) {
        object.addProperty(field, object.get(field).getAsInt() + value);
    }
}
