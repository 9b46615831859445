// Part of the stand-in server: the OA work plans on the MB host. Departments and accounts come
// from the users (account = oaUserid); journals and weeklyPlans belong to an account and its
// department; a journal is one per account and day. Dates are "yyyy-MM-dd"; a weekly plan is for
// the week of its monday. Pages count from 0. A week without a plan of the user is reported with
// state 7 (可填写), one with a plan 1.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class OaPlans {

    static void register(StubServer server) {
        server.route("MBORequest?op=QueryDepartment", request -> {
            int did = request.json.getAsJsonObject().get("did").getAsInt();
            JsonArray departments = new JsonArray();
            for (JsonElement row : server.table("departments")) {
                JsonObject department = row.getAsJsonObject();
                if (did == -1 || department.get("id").getAsInt() == did) {
                    JsonObject entity = new JsonObject();
                    entity.add("did", department.get("id"));
                    entity.add("dname", department.get("name"));
                    departments.add(entity);
                }
            }
            JsonObject ext = new JsonObject();
            ext.add("department", departments);
            return StubServer.oaOk(ext);
        });
        server.route("MBORequest?op=QueryAccount", request -> {
            int did = request.json.getAsJsonObject().get("did").getAsInt();
            JsonArray accounts = new JsonArray();
            for (JsonElement row : server.table("users")) {
                JsonObject user = row.getAsJsonObject();
                if (did == -1 || user.get("department").getAsInt() == did) {
                    JsonObject entity = new JsonObject();
                    entity.add("id", user.get("uid"));
                    entity.add("name", user.get("truename"));
                    entity.add("account", user.get("oaUserid"));
                    accounts.add(entity);
                }
            }
            JsonObject ext = new JsonObject();
            ext.add("account", accounts);
            return StubServer.oaOk(ext);
        });
        server.route("MBORequest?op=QueryJournal", request ->
                StubServer.oaOk(query(server.table("journals"), "date", request.json.getAsJsonObject(), "journal")));
        server.route("MBORequest?op=QueryPersonalWeeklyTarget", request -> {
            JsonObject ext = query(server.table("weeklyPlans"), "monday", request.json.getAsJsonObject(), "personal_weekly_target");
            String monday = monday(0).toString();
            for (JsonElement plan : ext.getAsJsonArray("personal_weekly_target")) {
                plan.getAsJsonObject().addProperty("cur_week", monday.equals(plan.getAsJsonObject().get("monday").getAsString()) ? 1 : 0);
            }
            return StubServer.oaOk(ext);
        });
        server.route("MBORequest?op=UploadPersonalWeeklyTarget", request -> {
            JsonObject user = Accounts.user(server, "oaUserid", request.param("userid"));
            if (user == null) {
                return StubServer.oaFail(5, "请重新登录OA");
            }
            JsonElement title = request.json.getAsJsonObject().get("title");
            if (title == null || title.getAsString().trim().isEmpty()) {
                return StubServer.oaFail(1, "计划内容不能为空");
            }
            LocalDate monday = monday(0);
            if (plan(server, user.get("oaUserid").getAsString(), monday.toString()) != null) {
                return StubServer.oaFail(1, "本周计划已提交");
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("id", server.table("weeklyPlans").size() + 1);
            plan.add("account", user.get("oaUserid"));
            plan.add("did", user.get("department"));
            plan.addProperty("monday", monday.toString());
            plan.addProperty("sunday", monday.plusDays(6).toString());
            plan.addProperty("week", monday.get(WeekFields.ISO.weekOfWeekBasedYear()));
            plan.addProperty("plan", title.getAsString().trim());
            server.table("weeklyPlans").add(plan);
            return StubServer.oaOk(plan);
        });
        server.route("MBORequest?op=DetectPersonalWeeklyTarget", request -> {
            JsonObject user = Accounts.user(server, "oaUserid", request.param("userid"));
            if (user == null) {
                return StubServer.oaFail(5, "请重新登录OA");
            }
            JsonArray targets = new JsonArray();
            for (JsonElement delta : request.json.getAsJsonObject().getAsJsonArray("week_delta")) {
                JsonObject plan = plan(server, user.get("oaUserid").getAsString(), monday(delta.getAsInt()).toString());
                JsonObject target = new JsonObject();
                target.addProperty("id", plan == null ? 0 : plan.get("id").getAsInt());
                target.addProperty("week_delta", delta.getAsInt());
                target.addProperty("state", plan == null ? 7 : 1);
                targets.add(target);
            }
            JsonObject ext = new JsonObject();
            ext.add("account", user.get("oaUserid"));
            ext.add("week_target", targets);
            return StubServer.oaOk(ext);
        });
        server.route("MBORequest?op=UploadJournal", request -> {
            JsonObject user = Accounts.user(server, "oaUserid", request.param("userid"));
            if (user == null) {
                return StubServer.oaFail(5, "请重新登录OA");
            }
            JsonObject body = request.json.getAsJsonObject();
            JsonElement dailySum = body.get("daily_sum");
            JsonElement plan = body.get("plan");
            if (dailySum == null || dailySum.getAsString().trim().isEmpty() || plan == null || plan.getAsString().trim().isEmpty()) {
                return StubServer.oaFail(1, "日志内容不能为空");
            }
            String today = LocalDate.now().toString();
            if (find(server.table("journals"), user.get("oaUserid").getAsString(), "date", today) != null) {
                return StubServer.oaFail(1, "今日日志已提交");
            }
            JsonObject journal = new JsonObject();
            journal.add("account", user.get("oaUserid"));
            journal.add("did", user.get("department"));
            journal.addProperty("date", today);
            journal.addProperty("daily_sum", dailySum.getAsString().trim());
            journal.addProperty("plan", plan.getAsString().trim());
            server.table("journals").add(journal);
            return StubServer.oaOk(journal);
        });
        server.route("MBORequest?op=DetectUpload", request -> {
            JsonObject user = Accounts.user(server, "oaUserid", request.param("userid"));
            if (user == null) {
                return StubServer.oaFail(5, "请重新登录OA");
            }
            String today = LocalDate.now().toString();
            JsonObject ext = new JsonObject();
            ext.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            ext.addProperty("time_str", today);
            ext.addProperty("right", find(server.table("journals"), user.get("oaUserid").getAsString(), "date", today) == null ? 1 : 0);
            return StubServer.oaOk(ext);
        });
    }

    /** The monday of the week that lies weeks weeks from the current one. */
    private static LocalDate monday(int weeks) {
        return LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(weeks);
    }

    private static JsonObject plan(StubServer server, String account, String monday) {
        return find(server.table("weeklyPlans"), account, "monday", monday);
    }

    private static JsonObject find(JsonArray table, String account, String field, String value) {
        for (JsonElement row : table) {
            JsonObject object = row.getAsJsonObject();
            if (object.get("account").getAsString().equals(account) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /**
     * The rows of the body's account and department (did -1: any) whose date lies between its
     * start_time and end_time (seconds, empty: open), newest first, one page of them under name
     * with total_pages.
     */
    private static JsonObject query(JsonArray table, String dateField, JsonObject body, String name) {
        String account = body.get("account").getAsString();
        int did = body.get("did").getAsInt();
        String start = body.get("start_time").getAsString();
        String end = body.get("end_time").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            JsonObject object = row.getAsJsonObject();
            long day = LocalDate.parse(object.get(dateField).getAsString()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            if ((account.isEmpty() || object.get("account").getAsString().equals(account))
                    && (did == -1 || object.get("did").getAsInt() == did)
                    && (start.isEmpty() || day >= Long.parseLong(start))
                    && (end.isEmpty() || day <= Long.parseLong(end))) {
                rows.add(object);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get(dateField).getAsString()).reversed());
        int size = body.get("page_size").getAsInt();
        int page = Math.max(body.get("page").getAsInt(), 0);
        JsonObject ext = new JsonObject();
        ext.addProperty("total_pages", (rows.size() + size - 1) / size);
        ext.add(name, Devices.page(rows, page + 1, size).deepCopy());
        return ext;
    }
}
