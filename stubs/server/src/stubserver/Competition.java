// Part of the stand-in server: the labour competition. Weeks run Monday to Sunday and belong to the
// month of their Monday (weekId yyyyMM*10+n). The live page reads a project's site diary of a day
// (workDiaries) with the tunnel, bridge and road progress of its unit projects (tunnelProgress,
// tunnelPlans: daily plan in metres, bridgeProgress, roadProgress) and the comments
// (competitionComments). The ranking pages add up, per unit project: the output value contests
// (competitionRules, outputValues per week, in 万元), the planned and done progress per day
// (progressRecords, metres) and the design and actual shotcrete per week (shotcreteUsage, m³).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Competition {

    static void register(StubServer server) {
        server.route("GetWeekInfo", request -> {
            YearMonth month = YearMonth.parse(request.param("month"));
            JsonObject ext = new JsonObject();
            ext.add("list", weeks(month));
            ext.add("list2", weeks(month.minusMonths(1)));
            return StubServer.ok(ext);
        });
        // A day of the competition's own diaries is answered from them, any other day as a construction record.
        server.route("GetProgressSummary_v2", request -> Projects.find(server.table("workDiaries"), "date", request.param("gtime")) != null
                ? summary(server, request.param("pid"), request.param("gtime")) : WorkRecords.record(server, request));
        server.route("V3/GetComment", request -> comments(server, request));
        server.route("V3/AddComment", request -> {
            String comment = request.param("comment");
            JsonObject user = Accounts.user(server, "uid", request.param("uid"));
            if (comment == null || comment.trim().isEmpty()) {
                return StubServer.fail("评论内容不能为空");
            }
            if (user == null) {
                return StubServer.fail("用户不存在");
            }
            JsonArray table = server.table("competitionComments");
            JsonObject row = new JsonObject();
            row.addProperty("id", table.size() + 1);
            row.addProperty("pid", request.intParam("pid", -1));
            row.addProperty("msgType", request.intParam("msgType", 0));
            row.addProperty("uid", user.get("uid").getAsInt());
            row.add("uName", user.get("truename"));
            row.addProperty("addTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            row.addProperty("comment", comment.trim());
            row.add("userPic", user.get("pic"));
            table.add(row);
            return StubServer.ok("评论成功");
        });
        server.route("GetRingGameSummary", request -> StubServer.okList(outputRanking(server, request)));
        server.route("V3/GetRingGamePlanAndProcess", request -> {
            Map<Integer, BigDecimal[]> sums = new LinkedHashMap<>();
            for (JsonElement e : server.table("progressRecords")) {
                JsonObject row = e.getAsJsonObject();
                String date = row.get("date").getAsString();
                if (date.compareTo(text(request.param("startTime"))) >= 0 && date.compareTo(text(request.param("endTime"))) <= 0) {
                    add(sums, row.get("unitId").getAsInt(), row.get("plan").getAsString(), row.get("done").getAsString());
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, BigDecimal[]> sum : sums.entrySet()) {
                JsonObject item = unitItem(server, sum.getKey());
                item.addProperty("plan", amount(sum.getValue()[0]));
                item.addProperty("progress", amount(sum.getValue()[1]));
                item.addProperty("percent", percent(sum.getValue()[1], sum.getValue()[0]));
                list.add(item);
            }
            JsonObject ext = new JsonObject();
            ext.add("list", byPercent(list));
            return StubServer.ok(ext);
        });
        server.route("V3/GetRingGameTongList", request -> {
            JsonObject ext = new JsonObject();
            ext.add("list", byPercent(shotcrete(server, request)));
            return StubServer.ok(ext);
        });
        server.route("V3/SubmitRingGameTong", request -> {
            String value = text(request.param("value")).trim();
            if (value.isEmpty()) {
                return StubServer.fail("请输入用量");
            }
            JsonObject row = Projects.find(server.table("shotcreteUsage"), "id", request.param("id"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", server.table("shotcreteUsage").size() + 1);
                row.addProperty("unitId", request.intParam("unitId", -1));
                row.addProperty("month", request.param("month"));
                row.addProperty("weekNum", request.intParam("weekNum", -1));
                row.addProperty("design", "");
                row.addProperty("actual", "");
                server.table("shotcreteUsage").add(row);
            }
            row.addProperty("0".equals(request.param("vType")) ? "design" : "actual", new BigDecimal(value).toPlainString());
            return StubServer.ok("提交成功");
        });
    }

    /** The Monday-to-Sunday weeks whose Monday lies in the month. */
    static JsonArray weeks(YearMonth month) {
        JsonArray list = new JsonArray();
        LocalDate monday = month.atDay(1);
        while (monday.getDayOfWeek() != DayOfWeek.MONDAY) {
            monday = monday.plusDays(1);
        }
        for (int n = 1; YearMonth.from(monday).equals(month); n++, monday = monday.plusWeeks(1)) {
            JsonObject week = new JsonObject();
            week.addProperty("weekId", (month.getYear() * 100 + month.getMonthValue()) * 10 + n);
            week.addProperty("weekNum", n);
            week.addProperty("startTime", monday.toString());
            week.addProperty("endTime", monday.plusDays(6).toString());
            week.addProperty("month", month.getYear() + "年" + month.getMonthValue() + "月");
            week.addProperty("week", "第" + n + "周");
            list.add(week);
        }
        return list;
    }

    /** The site diary of a project's day with its progress; an empty record when there is no diary. */
    private static JsonObject summary(StubServer server, String pid, String date) {
        JsonObject record = new JsonObject();
        JsonObject ext = new JsonObject();
        ext.add("list", record);
        for (JsonElement diary : server.table("workDiaries")) {
            if (diary.getAsJsonObject().get("pid").getAsString().equals(pid) && diary.getAsJsonObject().get("date").getAsString().equals(date)) {
                record.add("diaryData", diary);
            }
        }
        if (!record.has("diaryData")) {
            return StubServer.ok(ext);
        }
        String[] faces = {"sd", "xd", "yg", "ec"};
        BigDecimal[] plan = new BigDecimal[4];
        BigDecimal[] finish = new BigDecimal[4];
        for (int i = 0; i < 4; i++) {
            plan[i] = BigDecimal.ZERO;
            finish[i] = BigDecimal.ZERO;
        }
        JsonArray sd = new JsonArray();
        for (JsonElement unit : Projects.unitProjects(server, pid, 1)) {
            int unitId = unit.getAsJsonObject().get("id").getAsInt();
            JsonObject dayPlan = Projects.find(server.table("tunnelPlans"), "unitId", "" + unitId);
            JsonArray rows = new JsonArray();
            for (JsonObject row : onDay(server, "tunnelProgress", unitId, date)) {
                JsonObject item = row.deepCopy();
                for (int i = 0; i < 4; i++) {
                    finish[i] = finish[i].add(new BigDecimal(row.get("length_" + faces[i]).getAsString()));
                    item.addProperty("total_" + faces[i], amount(total(server, row, faces[i])));
                }
                rows.add(item);
            }
            for (int i = 0; dayPlan != null && i < 4; i++) {
                plan[i] = plan[i].add(new BigDecimal(dayPlan.get("plan_" + faces[i]).getAsString()));
            }
            JsonObject group = new JsonObject();
            group.add("name", unit.getAsJsonObject().get("name"));
            group.add("uploadNameProgress", rows);
            sd.add(group);
        }
        JsonObject rate = new JsonObject();
        for (int i = 0; i < 4; i++) {
            rate.addProperty("plan_" + faces[i], amount(plan[i]));
            rate.addProperty("finish_" + faces[i], amount(finish[i]));
            rate.addProperty("percent_" + faces[i], percent(finish[i], plan[i]));
        }
        record.add("rate", rate);
        record.add("sd", sd);
        record.add("ql", parts(server, pid, 2, "bridgeProgress", date, "zj", "ct", "xl", "dz", "gl", "xjl", "yzl", "jl", "pz"));
        record.add("lj", parts(server, pid, 3, "roadProgress", date, "tf", "wf", "custom"));
        return StubServer.ok(ext);
    }

    /** The length a tunnel face has advanced up to and including the row's day. */
    private static BigDecimal total(StubServer server, JsonObject row, String face) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : server.table("tunnelProgress")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("unitId").equals(row.get("unitId")) && other.get("uploadName").equals(row.get("uploadName"))
                    && other.get("date").getAsString().compareTo(row.get("date").getAsString()) <= 0) {
                sum = sum.add(new BigDecimal(other.get("length_" + face).getAsString()));
            }
        }
        return sum;
    }

    /** The bridge or road rows of a day, named after their unit project, every part list present. */
    private static JsonArray parts(StubServer server, String pid, int type, String table, String date, String... lists) {
        JsonArray items = new JsonArray();
        for (JsonElement unit : Projects.unitProjects(server, pid, type)) {
            for (JsonObject row : onDay(server, table, unit.getAsJsonObject().get("id").getAsInt(), date)) {
                JsonObject item = row.deepCopy();
                item.add("name", unit.getAsJsonObject().get("name"));
                for (String list : lists) {
                    if (!item.has(list)) {
                        item.add(list, new JsonArray());
                    }
                }
                items.add(item);
            }
        }
        return items;
    }

    private static List<JsonObject> onDay(StubServer server, String table, int unitId, String date) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("unitId").getAsInt() == unitId && row.get("date").getAsString().equals(date)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** One page of a project's comments, newest first. */
    private static JsonObject comments(StubServer server, Request request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table("competitionComments")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("pid").getAsInt() == request.intParam("pid", -1) && row.get("msgType").getAsInt() == request.intParam("msgType", 0)) {
                rows.add(0, row);
            }
        }
        JsonObject ext = Devices.page(rows, request);
        ext.addProperty("pagecount", Devices.PAGE_SIZE);
        return StubServer.ok(ext);
    }

    /**
     * The output value contests of a period, each with its unit projects ranked by the share of the
     * plan they did: a week (type 0: month and weekNum) or the months month to month2 (type 1).
     * Cumulative figures run from the first week up to the end of the period.
     */
    private static JsonArray outputRanking(StubServer server, Request request) {
        boolean byMonth = request.intParam("type", 0) == 1;
        String from = request.param("month");
        String to = byMonth && !text(request.param("month2")).isEmpty() ? request.param("month2") : from;
        int week = request.intParam("weekNum", 0);
        JsonArray rules = new JsonArray();
        for (JsonElement r : server.table("competitionRules")) {
            Map<Integer, BigDecimal[]> period = new LinkedHashMap<>();
            Map<Integer, BigDecimal[]> upTo = new LinkedHashMap<>();
            for (JsonElement e : server.table("outputValues")) {
                JsonObject row = e.getAsJsonObject();
                int unitId = row.get("objectId").getAsInt();
                if (!r.getAsJsonObject().getAsJsonArray("objectIds").contains(row.get("objectId"))) {
                    continue;
                }
                String month = row.get("month").getAsString();
                int n = row.get("weekNum").getAsInt();
                boolean in = byMonth ? month.compareTo(from) >= 0 && month.compareTo(to) <= 0 : month.equals(from) && n == week;
                if (in) {
                    add(period, unitId, row.get("plan").getAsString(), row.get("value").getAsString());
                }
                if (month.compareTo(to) < 0 || month.equals(to) && (byMonth || n <= week)) {
                    add(upTo, unitId, row.get("plan").getAsString(), row.get("value").getAsString());
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, BigDecimal[]> sum : period.entrySet()) {
                JsonObject item = new JsonObject();
                BigDecimal[] cumulative = upTo.get(sum.getKey());
                item.addProperty("objectId", sum.getKey());
                item.add("objectName", unitItem(server, sum.getKey()).get("unitName"));
                item.addProperty("planValue", amount(sum.getValue()[0]));
                item.addProperty("periodAmount", amount(sum.getValue()[1]));
                item.addProperty("previousValue", amount(cumulative[0]));
                item.addProperty("totalAmount", amount(cumulative[1]));
                item.addProperty("percent", percent(sum.getValue()[1], sum.getValue()[0]));
                item.addProperty("finished", sum.getValue()[1].compareTo(sum.getValue()[0]) >= 0 ? "是" : "否");
                list.add(item);
            }
            if (list.size() == 0) {
                continue;
            }
            list = byPercent(list);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).getAsJsonObject().addProperty("ranking", "" + (i + 1));
            }
            JsonObject rule = new JsonObject();
            rule.add("ruleId", r.getAsJsonObject().get("ruleId"));
            rule.add("ruleName", r.getAsJsonObject().get("ruleName"));
            rule.add("list", list);
            rules.add(rule);
        }
        return rules;
    }

    /**
     * The shotcrete of a week (weekNum given), or of the months month to month_2 added up per unit
     * project; the excess is what was used beyond the design amount.
     */
    private static JsonArray shotcrete(StubServer server, Request request) {
        int week = request.intParam("weekNum", 0);
        String from = text(request.param("month"));
        String to = text(request.param("month_2")).isEmpty() ? from : request.param("month_2");
        Map<Integer, JsonObject> items = new LinkedHashMap<>();
        for (JsonElement e : server.table("shotcreteUsage")) {
            JsonObject row = e.getAsJsonObject();
            String month = row.get("month").getAsString();
            boolean in = week != 0 ? month.equals(from) && row.get("weekNum").getAsInt() == week : month.compareTo(from) >= 0 && month.compareTo(to) <= 0;
            if (!in) {
                continue;
            }
            int unitId = row.get("unitId").getAsInt();
            JsonObject item = items.get(week != 0 ? row.get("id").getAsInt() : unitId);
            if (item == null) {
                item = unitItem(server, unitId);
                item.add("id", row.get("id"));
                item.addProperty("unitId", unitId);
                item.addProperty("plan", "0");
                item.addProperty("progress", "0");
                item.addProperty("show", 1);
                items.put(week != 0 ? row.get("id").getAsInt() : unitId, item);
            }
            String design = row.get("design").getAsString();
            String actual = row.get("actual").getAsString();
            if (actual.isEmpty()) {
                item.addProperty("show", 0);
            }
            item.addProperty("plan", amount(new BigDecimal(item.get("plan").getAsString()).add(new BigDecimal(design.isEmpty() ? "0" : design))));
            item.addProperty("progress", amount(new BigDecimal(item.get("progress").getAsString()).add(new BigDecimal(actual.isEmpty() ? "0" : actual))));
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : items.values()) {
            BigDecimal plan = new BigDecimal(item.get("plan").getAsString());
            BigDecimal diff = new BigDecimal(item.get("progress").getAsString()).subtract(plan);
            item.addProperty("diff", amount(diff));
            item.addProperty("percent", percent(diff, plan));
            list.add(item);
        }
        return list;
    }

    /** A unit project as the rankings name it: its project (objectId, objectName) and its own name. */
    private static JsonObject unitItem(StubServer server, int unitId) {
        JsonObject unit = Projects.find(server.table("unitProjects"), "id", "" + unitId);
        JsonObject project = Projects.find(server.table("projects"), "id", unit.get("pid").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("objectId", project.get("id").getAsInt());
        item.add("objectName", project.get("name"));
        item.add("unitName", unit.get("name"));
        return item;
    }

    private static void add(Map<Integer, BigDecimal[]> sums, int unitId, String plan, String done) {
        BigDecimal[] sum = sums.computeIfAbsent(unitId, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        sum[0] = sum[0].add(new BigDecimal(plan));
        sum[1] = sum[1].add(new BigDecimal(done));
    }

    private static JsonArray byPercent(JsonArray list) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort((a, b) -> new BigDecimal(b.getAsJsonObject().get("percent").getAsString())
                .compareTo(new BigDecimal(a.getAsJsonObject().get("percent").getAsString())));
        JsonArray sorted = new JsonArray();
        items.forEach(sorted::add);
        return sorted;
    }

    /** part of whole in per cent with one decimal, "0" when there is no whole. */
    private static String percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0" : part.multiply(new BigDecimal(100)).divide(whole, 1, RoundingMode.HALF_UP).toPlainString();
    }

    private static String amount(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
