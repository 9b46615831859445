// Part of the stand-in server: the cost review of a project. workAreas are a project's work areas;
// costRecords are the amounts booked per work area, week (month "yyyy-MM" and weekNum of
// Competition.weeks) and cost type (smallType 1-2 income, 3-19 cost); costFixes are the monthly
// corrections (a difference added to a month's amount of a type). GetProfit adds them up for the
// chosen work area (-1: all of the project) into the week, the month with its corrections and the
// total since the start, one row per type.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class Costs {

    /** The cost group (bigType) of each smallType 3-19: labour, machinery, material, other, tax, indirect, non-operating. */
    private static final int[] GROUP = {2, 2, 3, 3, 3, 4, 4, 5, 5, 5, 5, 6, 7, 7, 7, 8, 8};

    static void register(StubServer server) {
        server.route("GetWorkAreaInfo", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement area : server.table("costWorkAreas")) {
                if (area.getAsJsonObject().get("pid").getAsString().equals(request.param("pid"))) {
                    list.add(area);
                }
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("totalNum", list.size());
            ext.addProperty("totalPage", 1);
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("V3/GetProfit", request -> {
            if (Projects.find(server.table("projects"), "id", request.param("pid")) == null) {
                return StubServer.fail("项目不存在");
            }
            return StubServer.ok(profit(server, request));
        });
        server.route("V3/EditProfit", request -> {
            int flag = request.intParam("flag", 0);
            if (request.intParam("workAreaId", -1) == -1) {
                return StubServer.fail("请选择工区");
            }
            if (flag == 2) {
                return StubServer.fail("累计金额不可修改");
            }
            String value = request.param(flag == 1 ? "fixAmount" : "amount");
            if (value == null || value.isEmpty()) {
                return StubServer.fail("请输入金额");
            }
            if (flag == 0 && request.intParam("weekNum", -1) == -1) {
                return StubServer.fail("请选择周");
            }
            String table = flag == 1 ? "costFixes" : "costRecords";
            JsonObject row = Projects.find(server.table(table), flag == 1 ? "fixId" : "id", request.param(flag == 1 ? "fixId" : "id"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty(flag == 1 ? "fixId" : "id", server.table(table).size() + 1);
                row.addProperty("pid", request.intParam("pid", -1));
                row.addProperty("workAreaId", request.intParam("workAreaId", -1));
                row.addProperty("month", request.param("month"));
                if (flag == 0) {
                    row.addProperty("weekNum", request.intParam("weekNum", -1));
                }
                row.addProperty("smallType", request.intParam("smallType", 0));
                server.table(table).add(row);
            }
            row.addProperty(flag == 1 ? "fixAmount" : "amount", money(new BigDecimal(value)));
            if (flag == 0) {
                row.addProperty("remark", request.param("remark"));
            }
            return StubServer.ok("修改成功");
        });
    }

    private static JsonObject profit(StubServer server, Request request) {
        String pid = request.param("pid");
        int area = request.intParam("workAreaId", -1);
        String month = request.param("month");
        int week = request.intParam("weekNum", -1);
        BigDecimal[][] sums = new BigDecimal[2][3];
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 19; type++) {
            BigDecimal weekAmount = BigDecimal.ZERO;
            BigDecimal monthAmount = BigDecimal.ZERO;
            BigDecimal totalAmount = BigDecimal.ZERO;
            BigDecimal fix = BigDecimal.ZERO;
            BigDecimal totalFix = BigDecimal.ZERO;
            JsonObject row = new JsonObject();
            row.addProperty("id", 0);
            row.addProperty("fixId", 0);
            for (JsonObject record : rows(server, "costRecords", pid, area, type, month)) {
                BigDecimal amount = new BigDecimal(record.get("amount").getAsString());
                totalAmount = totalAmount.add(amount);
                if (record.get("month").getAsString().equals(month)) {
                    monthAmount = monthAmount.add(amount);
                    if (record.get("weekNum").getAsInt() == week) {
                        weekAmount = weekAmount.add(amount);
                        row.add("id", record.get("id"));
                    }
                }
            }
            for (JsonObject record : rows(server, "costFixes", pid, area, type, month)) {
                BigDecimal amount = new BigDecimal(record.get("fixAmount").getAsString());
                totalFix = totalFix.add(amount);
                if (record.get("month").getAsString().equals(month)) {
                    fix = fix.add(amount);
                    row.add("fixId", record.get("fixId"));
                }
            }
            int out = type <= 2 ? 0 : 1;
            row.addProperty("entryout", out);
            row.addProperty("bigType", type <= 2 ? 1 : GROUP[type - 3]);
            row.addProperty("smallType", type);
            row.addProperty("amount", money(weekAmount));
            row.addProperty("monthAmount", money(monthAmount));
            row.addProperty("fixAmount", money(fix));
            row.addProperty("monthFixedAmount", money(monthAmount.add(fix)));
            row.addProperty("totalAmount", money(totalAmount));
            row.addProperty("totalFixAmount", money(totalFix));
            row.addProperty("totalFixedAmount", money(totalAmount.add(totalFix)));
            list.add(row);
            BigDecimal[] values = {weekAmount, monthAmount.add(fix), totalAmount.add(totalFix)};
            for (int i = 0; i < 3; i++) {
                sums[out][i] = sums[out][i] == null ? values[i] : sums[out][i].add(values[i]);
            }
        }
        JsonObject ext = new JsonObject();
        String[] in = {"inAmount", "inFixedAmount", "inTotalFixedAmount"};
        String[] cost = {"outAmount", "outFixedAmount", "outTotalFixedAmount"};
        String[] profit = {"profitAmount", "profitMonthFixedAmount", "profitTotalFixedAmount"};
        for (int i = 0; i < 3; i++) {
            ext.addProperty(in[i], money(sums[0][i]));
            ext.addProperty(cost[i], money(sums[1][i]));
            ext.addProperty(profit[i], money(sums[0][i].subtract(sums[1][i])));
        }
        ext.add("list", list);
        return ext;
    }

    /** A type's rows of the project (and work area, unless -1) up to and including the month. */
    private static List<JsonObject> rows(StubServer server, String table, String pid, int area, int type, String month) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("pid").getAsString().equals(pid) && (area == -1 || row.get("workAreaId").getAsInt() == area)
                    && row.get("smallType").getAsInt() == type && row.get("month").getAsString().compareTo(month) <= 0) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
