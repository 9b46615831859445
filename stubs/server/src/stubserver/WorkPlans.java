// Part of the stand-in server: week plans (table weekPlans, one per user and week, keyed by the
// week's Monday) and daily reports (table dayPlans, one per user and day), with the project and
// member pickers of the plan screens. Only this and next week's plans and today's report can be
// written; a page holds 10 rows, newest first.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.List;

class WorkPlans {

    private static final int PAGE = 10;
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM.dd");

    static void register(StubServer server) {
        server.route("V3/SelectUser", request -> {
            int pid = request.intParam("pid", 0);
            if (pid != 0 && Projects.find(server.table("projects"), "id", String.valueOf(pid)) == null) {
                return StubServer.fail("项目不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement user : server.table("users")) {
                int uid = user.getAsJsonObject().get("uid").getAsInt();
                if (pid == 0 || isMember(server, pid, uid)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("uid", String.valueOf(uid));
                    row.add("truename", user.getAsJsonObject().get("truename"));
                    list.add(row);
                }
            }
            JsonObject ext = new JsonObject();
            ext.add("list", list);
            return StubServer.ok(ext);
        });
        server.route("V3/SelectWeekWrite", request -> {
            int uid = request.intParam("uid", 0);
            JsonObject ext = new JsonObject();
            ext.addProperty("thisWeek", weekPlan(server, uid, monday(0)) == null ? 0 : 1);
            ext.addProperty("nextWeek", weekPlan(server, uid, monday(1)) == null ? 0 : 1);
            return StubServer.ok(ext);
        });
        server.route("V3/SelectWorkWeek2", request -> {
            int uid = request.intParam("uid", 0);
            String viewer = request.param("puid");
            String remark = String.valueOf(request.param("remark"));
            LocalDate from = remark.equals("近一周") ? monday(0) : remark.equals("近三周") ? monday(-2)
                    : remark.equals("近五周") ? monday(-4) : LocalDate.MIN;
            List<JsonObject> rows = new ArrayList<>();
            if (inProject(server, request.intParam("pid", 0), uid)) {
                for (JsonElement plan : server.table("weekPlans")) {
                    JsonObject row = plan.getAsJsonObject();
                    LocalDate week = LocalDate.parse(row.get("week").getAsString());
                    if (row.get("uid").getAsInt() == uid && !week.isBefore(from)) {
                        JsonObject item = new JsonObject();
                        item.add("id", row.get("id"));
                        item.addProperty("editor", String.valueOf(uid).equals(viewer) && !week.isBefore(monday(0)) ? 1 : 0);
                        item.addProperty("weeks", weekLabel(week));
                        item.add("plan", row.get("plan"));
                        item.addProperty("week", week.toString());
                        rows.add(item);
                    }
                }
            }
            rows.sort((a, b) -> b.get("week").getAsString().compareTo(a.get("week").getAsString()));
            return page(rows, request.intParam("page", 1), null);
        });
        server.route("V3/WorkWeek", request -> {
            int uid = request.intParam("uid", 0);
            String plan = String.valueOf(request.param("plan")).trim();
            int id = request.intParam("id", 0);
            if (plan.isEmpty() || plan.equals("null")) {
                return StubServer.fail("请输入计划内容");
            }
            if (id > 0) {
                JsonObject row = Projects.find(server.table("weekPlans"), "id", String.valueOf(id));
                if (row == null || row.get("uid").getAsInt() != uid) {
                    return StubServer.fail("计划不存在");
                }
                if (LocalDate.parse(row.get("week").getAsString()).isBefore(monday(0))) {
                    return StubServer.fail("往周计划不能修改");
                }
                row.addProperty("plan", plan);
                return StubServer.ok("修改成功");
            }
            int wtype = request.intParam("wtype", 1);
            if (wtype != 1 && wtype != 2) {
                return StubServer.fail("只能填写本周或下周计划");
            }
            LocalDate week = monday(wtype - 1);
            if (weekPlan(server, uid, week) != null) {
                return StubServer.fail(wtype == 1 ? "本周计划已提交" : "下周计划已提交");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Devices.nextId(server.table("weekPlans"), "id"));
            row.addProperty("uid", uid);
            row.addProperty("week", week.toString());
            row.addProperty("plan", plan);
            server.table("weekPlans").add(row);
            return StubServer.ok("提交成功");
        });
        server.route("V3/SelectWorkDay2", request -> {
            int uid = request.intParam("uid", 0);
            boolean own = String.valueOf(uid).equals(request.param("puid"));
            String remark = String.valueOf(request.param("remark"));
            LocalDate today = LocalDate.now();
            LocalDate from = remark.equals("近3天") ? today.minusDays(2) : remark.equals("近7天") ? today.minusDays(6) : LocalDate.MIN;
            List<JsonObject> rows = new ArrayList<>();
            boolean reported = false;
            if (inProject(server, request.intParam("pid", 0), uid)) {
                for (JsonElement day : server.table("dayPlans")) {
                    JsonObject row = day.getAsJsonObject();
                    LocalDate date = LocalDate.parse(row.get("date").getAsString());
                    if (row.get("uid").getAsInt() == uid && !date.isBefore(from)) {
                        JsonObject item = row.deepCopy();
                        item.remove("uid");
                        item.addProperty("editor", own && date.equals(today) ? 1 : 0);
                        rows.add(item);
                        reported |= date.equals(today);
                    }
                }
            }
            rows.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            JsonObject blank = null;
            if (own && !reported) {
                blank = new JsonObject();
                blank.addProperty("id", 0);
                blank.addProperty("editor", 1);
                blank.addProperty("date", today.toString());
            }
            return page(rows, request.intParam("page", 1), blank);
        });
        server.route("V3/WorkDay", request -> {
            int uid = request.intParam("uid", 0);
            String summary = String.valueOf(request.param("summary")).trim();
            String plan = String.valueOf(request.param("plan")).trim();
            int id = request.intParam("id", 0);
            String today = LocalDate.now().toString();
            if (summary.isEmpty() || plan.isEmpty()) {
                return StubServer.fail("请填写今日总结和明日计划");
            }
            JsonObject row = null;
            for (JsonElement day : server.table("dayPlans")) {
                JsonObject item = day.getAsJsonObject();
                if (id > 0 ? item.get("id").getAsInt() == id
                        : item.get("uid").getAsInt() == uid && item.get("date").getAsString().equals(today)) {
                    row = item;
                }
            }
            if (id > 0 && (row == null || row.get("uid").getAsInt() != uid)) {
                return StubServer.fail("日志不存在");
            }
            if (id > 0 && !row.get("date").getAsString().equals(today)) {
                return StubServer.fail("只能修改当天的工作日志");
            }
            if (id == 0 && row != null) {
                return StubServer.fail("今日工作日志已提交");
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", Devices.nextId(server.table("dayPlans"), "id"));
                row.addProperty("uid", uid);
                row.addProperty("date", today);
                server.table("dayPlans").add(row);
            }
            row.addProperty("summary", summary);
            row.addProperty("plan", plan);
            return StubServer.ok("提交成功");
        });
    }

    /** The Monday of this week moved by the given number of weeks. */
    static LocalDate monday(int weeks) {
        return LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(weeks);
    }

    private static String weekLabel(LocalDate monday) {
        String name = monday.equals(monday(0)) ? "本周" : monday.equals(monday(1)) ? "下周"
                : monday.getYear() + "年第" + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周";
        return name + "(" + monday.format(MONTH_DAY) + "-" + monday.plusDays(6).format(MONTH_DAY) + ")";
    }

    private static JsonObject weekPlan(StubServer server, int uid, LocalDate monday) {
        for (JsonElement plan : server.table("weekPlans")) {
            JsonObject row = plan.getAsJsonObject();
            if (row.get("uid").getAsInt() == uid && row.get("week").getAsString().equals(monday.toString())) {
                return row;
            }
        }
        return null;
    }

    private static boolean isMember(StubServer server, int pid, int uid) {
        JsonObject project = Projects.find(server.table("projects"), "id", String.valueOf(pid));
        return project != null && project.getAsJsonArray("members").contains(new JsonPrimitive(uid));
    }

    /** Everyone is in "all projects" (pid 0); otherwise the user must be a member. */
    private static boolean inProject(StubServer server, int pid, int uid) {
        return pid == 0 || isMember(server, pid, uid);
    }

    /** One page of rows as {pagecount, list}; first, if given, heads page 1. */
    private static JsonObject page(List<JsonObject> rows, int page, JsonObject first) {
        if (first != null) {
            rows.add(0, first);
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("pagecount", (rows.size() + PAGE - 1) / PAGE);
        ext.add("list", Devices.page(rows, page, PAGE));
        return StubServer.ok(ext);
    }
}
