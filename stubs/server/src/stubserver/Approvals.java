// Part of the stand-in server: the approvals of contracts, stamp use and material purchases, their
// OA copies (stoa QueryOrder, QueryProgress, QueryLedger, QuerySeal, QueryPurchase), uploaded files
// and signatures, and the helpers that Payments and Invoices share. An application goes to the other members of its project in uid order; each one
// agrees (1) or rejects (2) in turn. States: 0 waiting, 1 in progress, 2 approved, 3 rejected (4
// bought and 5 void for purchases). A rejected one is reapplied as a new application.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Approvals {

    /** The table of each atype that V3/Approval acts on. */
    static final Map<Integer, String> TABLES = new HashMap<>();

    static {
        TABLES.put(0, "purchases");
        TABLES.put(1, "contracts");
        TABLES.put(2, "payments");
        TABLES.put(3, "stamps");
        TABLES.put(4, "invoices");
    }

    static void register(StubServer server) {
        for (String table : new String[]{"contracts", "stamps", "purchases", "payments", "invoices", "oaOrders"}) {
            dates(server.table(table));
        }
        for (JsonElement file : server.table("files")) {
            serve(server, file.getAsJsonObject());
        }
        registerFiles(server);
        registerContracts(server);
        registerStamps(server);
        registerPurchases(server);
        registerOa(server);
    }

    private static void registerFiles(StubServer server) {
        server.route("V3/UploadFile", request -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, byte[]> upload : request.files.entrySet()) {
                list.add(fileBean(server, store(server, upload.getKey(), upload.getValue())));
            }
            return list.size() == 0 ? StubServer.fail("请选择文件") : StubServer.okList(list);
        });
        server.route("V3/UploadUserSign", request -> {
            if (request.files.isEmpty()) {
                return StubServer.fail("请签名");
            }
            Map.Entry<String, byte[]> upload = request.files.entrySet().iterator().next();
            String path = store(server, upload.getKey(), upload.getValue());
            JsonObject sign = Projects.find(server.table("signs"), "uid", request.param("uid"));
            if (sign == null) {
                sign = new JsonObject();
                sign.addProperty("uid", request.intParam("uid", 0));
                server.table("signs").add(sign);
            }
            sign.addProperty("filePath", path);
            return signs(server, sign);
        });
        server.route("V3/GetUserSign", request ->
                signs(server, Projects.find(server.table("signs"), "uid", request.param("uid"))));
        server.route("V3/Approval", request -> {
            String table = TABLES.get(request.intParam("atype", -1));
            JsonObject row = table == null ? null : Projects.find(server.table(table), "id", request.param("aid"));
            if (row == null) {
                return StubServer.fail("申请不存在");
            }
            JsonObject step = turn(row);
            if (step == null || step.get("uid").getAsInt() != request.intParam("uid", 0)) {
                return StubServer.fail("当前不是您审批");
            }
            int state = request.intParam("state", 0);
            JsonObject sign = Projects.find(server.table("files"), "filePath", request.param("sign"));
            if (state != 1 && state != 2) {
                return StubServer.fail("请选择审批结果");
            } else if (sign == null) {
                return StubServer.fail("请签名");
            }
            step.addProperty("state", state);
            step.addProperty("addTime", now("yyyy-MM-dd HH:mm"));
            step.addProperty("remark", request.param("remark") == null ? "" : request.param("remark"));
            step.addProperty("sign", url(server, sign.get("filePath").getAsString()));
            row.addProperty("state", state == 2 ? 3 : turn(row) == null ? 2 : 1);
            return StubServer.ok("审批成功");
        });
    }

    private static void registerContracts(StubServer server) {
        server.route("V3/GetContractApprovalList", request -> {
            String objectId = request.param("objectId");
            String state = request.param("state");
            int uid = request.intParam("uid", 0);
            int stype = request.intParam("stype", 0);
            List<JsonObject> list = select(server, "contracts", uid, stype,
                    objectId == null || objectId.isEmpty() ? 0 : Integer.parseInt(objectId),
                    state == null || state.isEmpty() ? -1 : Integer.parseInt(state),
                    request.param("startTime"), request.param("endTime"));
            for (JsonObject item : list) {
                item.addProperty("state_c", stype == 0 ? -1 : stype == 1 && isTurn(item, uid) ? 1 : 0);
            }
            return StubServer.ok(page(list, request.intParam("page", 1), 10));
        });
        server.route("V3/GetContractApprovalInfo", request -> {
            JsonObject row = view(server, "contracts", request);
            if (row != null) {
                row.add("pic", fileBeans(server, row.get("pic")));
                row.add("file", fileBeans(server, row.get("file")));
            }
            return row == null ? StubServer.fail("申请不存在") : StubServer.ok(row);
        });
        server.route("V3/GetContractApprovalNewList", request -> {
            for (JsonElement row : server.table("contractParties")) {
                JsonObject parties = row.getAsJsonObject();
                if (parties.get("objectId").getAsString().equals(request.param("objectId"))
                        && parties.get("atype_c").getAsInt() == request.intParam("atype_c", 0)) {
                    return StubServer.ok(parties);
                }
            }
            return StubServer.ok(new JsonObject());
        });
        server.route("V3/AddContractApproval", request -> {
            JsonObject fields = fields(request, "num", "cName", "unitOur", "manOur", "unitOther", "manOther", "remark");
            fields.addProperty("atype_c", request.intParam("atype_c", 1));
            fields.add("pic", paths(request.param("pic")));
            fields.add("file", paths(request.param("file")));
            return submit(server, "contracts", request, request.intParam("aid", 0), fields);
        });
        server.route("V3/DelContractApproval", request -> delete(server, "contracts", request));
    }

    private static void registerStamps(StubServer server) {
        server.route("V3/GetStampApprovalList", request -> {
            int uid = request.intParam("uid", 0);
            int stype = request.intParam("stype", 0);
            List<JsonObject> list = select(server, "stamps", uid, stype, request.intParam("objectId", -1),
                    request.intParam("state", -1), request.param("startTime"), request.param("endTime"));
            for (JsonObject item : list) {
                item.addProperty("state_c", stype == 1 && isTurn(item, uid) ? 1 : 0);
            }
            return StubServer.ok(page(list, request.intParam("page", 1), request.intParam("pageNum", 10)));
        });
        server.route("V3/GetStampApprovalInfo", request -> {
            JsonObject row = view(server, "stamps", request);
            if (row != null) {
                row.add("picInfo", fileBeans(server, row.get("pic")));
                row.add("file", fileBeans(server, row.get("file")));
            }
            return row == null ? StubServer.fail("申请不存在") : StubServer.ok(row);
        });
        server.route("V3/AddStampApproval", request -> {
            JsonObject fields = fields(request, "sName", "fileType", "stampType", "stampUser", "stampCompany", "stampUnit", "remark", "useTime");
            fields.addProperty("atype_c", request.intParam("atype_c", 0));
            fields.addProperty("fileNum", request.intParam("fileNum", 0));
            fields.add("pic", paths(request.param("pic")));
            return submit(server, "stamps", request, request.intParam("aid", 0), fields);
        });
        server.route("V3/DelStampApproval", request -> delete(server, "stamps", request));
        server.route("V3/GetInvoiceUnitList", request -> {
            JsonObject ext = new JsonObject();
            ext.add("list", server.table("invoiceUnits"));
            return StubServer.ok(ext);
        });
    }

    private static void registerPurchases(StubServer server) {
        server.route("V3/GetMaterialApprovalList", request -> {
            int uid = request.intParam("uid", 0);
            int stype = request.intParam("stype", 0);
            List<JsonObject> list = select(server, "purchases", uid, stype, request.intParam("objectId", 0),
                    request.intParam("state", -1), request.param("startTime"), request.param("endTime"));
            for (JsonObject item : list) {
                item.addProperty("state_c", stype == 1 && isTurn(item, uid) ? 1 : 0);
            }
            return StubServer.ok(page(list, request.intParam("page", 1), 10));
        });
        server.route("V3/GetMaterialApprovalInfo", request -> {
            JsonObject row = view(server, "purchases", request);
            return row == null ? StubServer.fail("申请不存在") : StubServer.ok(row);
        });
        server.route("V3/AddMaterialApproval", request -> {
            JsonObject fields = fields(request, "work_area", "material", "model", "number", "unit", "unit_price", "total",
                    "cash", "contract", "remark", "declare_time", "enter_time");
            fields.addProperty("purpose", request.param("use"));
            return submit(server, "purchases", request, request.intParam("aid", -1), fields);
        });
        server.route("V3/DelMaterialApproval", request -> delete(server, "purchases", request));
        server.route("V3/BuyMaterial", request -> {
            JsonObject row = Projects.find(server.table("purchases"), "id", request.param("aid"));
            JsonObject user = Accounts.user(server, "uid", request.param("uid"));
            int state = request.intParam("state", 0);
            if (row == null) {
                return StubServer.fail("申请不存在");
            } else if (user == null || user.get("auth").getAsInt() != 14 && user.get("auth").getAsInt() != 6) {
                return StubServer.fail("没有采购权限");
            } else if (row.get("state").getAsInt() != (state == 4 ? 2 : 4)) {
                return StubServer.fail(state == 4 ? "审批未完成" : "尚未采购");
            }
            row.addProperty("state", state);
            return StubServer.ok("操作成功");
        });
    }

    /** The OA host: the user is the OA user id of the query; the body names the order. */
    private static void registerOa(StubServer server) {
        server.route("stoa?op=QueryOrder", request -> {
            if (Accounts.user(server, "oaUserid", request.param("userid")) == null) {
                return StubServer.oaFail(5, "请先登录OA系统");
            }
            JsonObject query = request.json.getAsJsonObject();
            int otype = query.get("otype").getAsInt();
            int state = query.has("state") ? query.get("state").getAsInt() : 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement row : server.table("oaOrders")) {
                JsonObject order = row.getAsJsonObject();
                String day = order.get("start").getAsString().substring(0, 10);
                if (order.get("otype").getAsInt() == otype && oaStateMatches(otype, state, order.get("state").getAsInt())
                        && inRange(day, string(query, "start"), string(query, "end"))) {
                    list.add(order);
                }
            }
            int page = query.has("page") ? query.get("page").getAsInt() : 0;
            JsonObject ext = new JsonObject();
            ext.addProperty("page", page);
            ext.addProperty("total_pages", (list.size() + 9) / 10);
            ext.add("result", Devices.page(list, page + 1, 10));
            return StubServer.oaOk(ext);
        });
        server.route("stoa?op=QueryProgress", request -> {
            JsonObject order = oaOrder(server, request, 0);
            if (order == null) {
                return StubServer.oaFail(Accounts.user(server, "oaUserid", request.param("userid")) == null ? 5 : 1, "单据不存在");
            }
            JsonObject result = new JsonObject();
            result.add("exams", order.get("exams"));
            JsonObject ext = new JsonObject();
            ext.add("result", result);
            return StubServer.oaOk(ext);
        });
        server.route("stoa?op=QueryLedger", request -> oaDetail(server, request, 2));
        server.route("stoa?op=QuerySeal", request -> oaDetail(server, request, 4));
        server.route("stoa?op=QueryPurchase", request -> oaDetail(server, request, 1));
    }

    /**
     * The state filter of the OA lists is the index picked on the screen: the stamp list offers
     * 全部/待审批/审批中/审批通过/审批拒绝, the others 全部/审批中/已通过/已驳回. Order states: 0 to
     * submit, 1 waiting, 2 in progress, 3 rejected, 4 approved.
     */
    private static boolean oaStateMatches(int otype, int filter, int state) {
        int[][] states = otype == 4 ? new int[][]{{}, {1}, {2}, {4}, {3}} : new int[][]{{}, {1, 2}, {4}, {3}};
        if (filter <= 0 || filter >= states.length) {
            return true;
        }
        for (int s : states[filter]) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    static Object oaDetail(StubServer server, Request request, int otype) {
        JsonObject order = oaOrder(server, request, otype);
        if (order == null) {
            return StubServer.oaFail(Accounts.user(server, "oaUserid", request.param("userid")) == null ? 5 : 1, "单据不存在");
        }
        JsonObject copy = order.deepCopy();
        for (JsonElement file : copy.has("appendives") ? copy.getAsJsonArray("appendives") : new JsonArray()) {
            file.getAsJsonObject().addProperty("url", url(server, file.getAsJsonObject().get("url").getAsString()));
        }
        JsonArray result = new JsonArray();
        result.add(copy);
        JsonObject ext = new JsonObject();
        ext.addProperty("page", 0);
        ext.addProperty("total_pages", 1);
        ext.add("result", result);
        return StubServer.oaOk(ext);
    }

    /** The order of the body's id for a signed-in OA user, of the given otype unless 0. */
    private static JsonObject oaOrder(StubServer server, Request request, int otype) {
        if (Accounts.user(server, "oaUserid", request.param("userid")) == null || request.json == null) {
            return null;
        }
        JsonObject order = Projects.find(server.table("oaOrders"), "id", request.json.getAsJsonObject().get("id").getAsString());
        return order == null || otype != 0 && order.get("otype").getAsInt() != otype ? null : order;
    }

    /** Adds an application, edits a waiting one, or reapplies a rejected one as a new one. */
    static Object submit(StubServer server, String table, Request request, int aid, JsonObject fields) {
        JsonObject project = Projects.find(server.table("projects"), "id", request.param("objectId"));
        if (Accounts.user(server, "uid", request.param("uid")) != null && project == null) {
            return StubServer.fail("请选择项目");
        }
        return submit(server, table, request, aid, fields, project, project == null ? new JsonArray() : project.getAsJsonArray("members"));
    }

    /** The same for a given project (or none) whose members approve. */
    static Object submit(StubServer server, String table, Request request, int aid, JsonObject fields, JsonObject project, JsonArray members) {
        int uid = request.intParam("uid", 0);
        JsonObject user = Accounts.user(server, "uid", String.valueOf(uid));
        if (user == null) {
            return StubServer.fail("用户不存在");
        }
        JsonArray rows = server.table(table);
        JsonObject row = null;
        if (aid > 0) {
            JsonObject old = Projects.find(rows, "id", String.valueOf(aid));
            if (old == null || old.get("uid").getAsInt() != uid) {
                return StubServer.fail("申请不存在");
            } else if (old.get("state").getAsInt() == 0) {
                row = old;
            } else if (old.get("state").getAsInt() == 3 && old.get("reApproval").getAsInt() == 0) {
                old.addProperty("reApproval", 1);
            } else {
                return StubServer.fail("该申请不能修改");
            }
        }
        JsonArray approvers = new JsonArray();
        JsonArray record = new JsonArray();
        for (JsonElement member : members) {
            JsonObject approver = Accounts.user(server, "uid", member.getAsString());
            if (member.getAsInt() != uid && approver != null) {
                approvers.add(member);
                JsonObject step = new JsonObject();
                step.add("uid", member);
                step.addProperty("state", 0);
                step.add("uName", approver.get("truename"));
                record.add(step);
            }
        }
        if (record.size() == 0) {
            return StubServer.fail("该项目没有审批人");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", Devices.nextId(rows, "id"));
            row.addProperty("uid", uid);
            row.addProperty("reApproval", 0);
            rows.add(row);
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            row.add(field.getKey(), field.getValue());
        }
        if (project != null) {
            row.addProperty("objectId", project.get("id").getAsInt());
            row.add("objectName", project.get("name"));
        }
        row.add("uName", user.get("truename"));
        row.addProperty("addTime", now("yyyy-MM-dd HH:mm"));
        row.addProperty("state", 0);
        row.add("approvers", approvers);
        row.add("record", record);
        return StubServer.ok("提交成功");
    }

    /** The applicant deletes one not yet approved; a user with auth 0 deletes any. */
    static Object delete(StubServer server, String table, Request request) {
        JsonArray rows = server.table(table);
        JsonObject row = Projects.find(rows, "id", request.param("aid"));
        JsonObject user = Accounts.user(server, "uid", request.param("uid"));
        if (row == null || user == null) {
            return StubServer.fail("申请不存在");
        }
        boolean own = row.get("uid").getAsInt() == user.get("uid").getAsInt() && row.get("state").getAsInt() <= 1;
        if (!own && user.get("auth").getAsInt() != 0) {
            return StubServer.fail("无删除权限");
        }
        rows.remove(row);
        return StubServer.ok("删除成功");
    }

    /** A copy of the application of aid for uid, with state_a 1 when it waits for uid. */
    static JsonObject view(StubServer server, String table, Request request) {
        JsonObject row = Projects.find(server.table(table), "id", request.param("aid"));
        if (row == null) {
            return null;
        }
        JsonObject copy = row.deepCopy();
        copy.addProperty("state_a", isTurn(row, request.intParam("uid", 0)) ? 1 : 0);
        return copy;
    }

    /**
     * The applications of a list: stype 0 the user's own, 1 those for the user to approve (waiting
     * for the user or already handled), 2 those of the user's projects. objectId and state filter
     * unless 0 or less and -1; the day of addTime must lie in the range. Newest first.
     */
    static List<JsonObject> select(StubServer server, String table, int uid, int stype, int objectId, int state, String start, String end) {
        JsonArray projects = Projects.ofUser(server, uid);
        List<JsonObject> newest = new ArrayList<>();
        for (JsonElement element : server.table(table)) {
            JsonObject row = element.getAsJsonObject();
            boolean mine = row.get("uid").getAsInt() == uid;
            boolean approver = row.getAsJsonArray("approvers").contains(new JsonPrimitive(uid)) && (isTurn(row, uid) || handled(row, uid));
            boolean visible = Projects.find(projects, "id", row.get("objectId").getAsString()) != null;
            if ((stype == 0 ? mine : stype == 1 ? approver : visible)
                    && (objectId <= 0 || row.get("objectId").getAsInt() == objectId)
                    && (state < 0 || row.get("state").getAsInt() == state)
                    && inRange(row.get("addTime").getAsString().substring(0, 10), start, end)) {
                newest.add(0, row.deepCopy());
            }
        }
        return newest;
    }

    /** The step waiting for its approver, or null once approved or rejected. */
    static JsonObject turn(JsonObject row) {
        if (row.get("state").getAsInt() > 1) {
            return null;
        }
        for (JsonElement step : row.getAsJsonArray("record")) {
            if (step.getAsJsonObject().get("state").getAsInt() == 0) {
                return step.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean isTurn(JsonObject row, int uid) {
        JsonObject step = turn(row);
        return step != null && step.get("uid").getAsInt() == uid;
    }

    static boolean handled(JsonObject row, int uid) {
        for (JsonElement step : row.getAsJsonArray("record")) {
            if (step.getAsJsonObject().get("uid").getAsInt() == uid && step.getAsJsonObject().get("state").getAsInt() != 0) {
                return true;
            }
        }
        return false;
    }

    /** One page (from 1) of the list, as ExtList and the stamp list read it. */
    static JsonObject page(List<JsonObject> list, int page, int size) {
        JsonObject ext = new JsonObject();
        int pages = (list.size() + size - 1) / size;
        ext.addProperty("totalPage", pages);
        ext.addProperty("pagecount", pages);
        ext.addProperty("totalNum", list.size());
        ext.add("list", Devices.page(list, page, size));
        return ext;
    }

    private static boolean inRange(String day, String start, String end) {
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    static JsonObject fields(Request request, String... names) {
        JsonObject fields = new JsonObject();
        for (String name : names) {
            fields.addProperty(name, request.param(name) == null ? "" : request.param(name));
        }
        return fields;
    }

    /** The stored paths of a comma-joined list sent by the app. */
    static JsonArray paths(String joined) {
        JsonArray paths = new JsonArray();
        if (joined != null) {
            for (String path : joined.split(",")) {
                if (!path.trim().isEmpty()) {
                    paths.add(path.trim());
                }
            }
        }
        return paths;
    }

    static JsonArray fileBeans(StubServer server, JsonElement paths) {
        JsonArray beans = new JsonArray();
        for (JsonElement path : paths == null ? new JsonArray() : paths.getAsJsonArray()) {
            JsonObject file = Projects.find(server.table("files"), "filePath", path.getAsString());
            if (file != null) {
                beans.add(fileBean(server, path.getAsString()));
            }
        }
        return beans;
    }

    /** A stored file as FileInfoEntity reads it: its address, name and stored path. */
    private static JsonObject fileBean(StubServer server, String path) {
        JsonObject file = Projects.find(server.table("files"), "filePath", path);
        JsonObject bean = new JsonObject();
        bean.addProperty("file", url(server, path));
        bean.add("fileName", file.get("fileName"));
        bean.addProperty("filePath", path);
        return bean;
    }

    private static JsonObject signs(StubServer server, JsonObject sign) {
        JsonArray list = new JsonArray();
        if (sign != null) {
            list.add(fileBean(server, sign.get("filePath").getAsString()));
        }
        JsonObject ext = new JsonObject();
        ext.add("sign", list);
        return StubServer.ok(ext);
    }

    /** Keeps an upload under upload/N-name and serves it at that path. */
    private static String store(StubServer server, String name, byte[] data) {
        JsonObject file = new JsonObject();
        String fileName = name.replaceAll("[^\\w.\\u4e00-\\u9fa5-]", "_");
        file.addProperty("filePath", "upload/" + (server.table("files").size() + 1) + "-" + fileName);
        file.addProperty("fileName", fileName);
        file.addProperty("data", Base64.getEncoder().encodeToString(data));
        server.table("files").add(file);
        serve(server, file);
        return file.get("filePath").getAsString();
    }

    private static void serve(StubServer server, JsonObject file) {
        byte[] data = Base64.getDecoder().decode(file.get("data").getAsString());
        server.route(file.get("filePath").getAsString(), request -> data);
    }

    private static String url(StubServer server, String path) {
        return server.url() + "/" + path;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * Seeded dates are relative so that the lists' default range (the last month) shows them:
     * "today-N" is N days ago at 09:30, "date-N" the day only.
     */
    private static void dates(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                dates(item);
            }
        } else if (element.isJsonObject()) {
            List<String> keys = new ArrayList<>(element.getAsJsonObject().keySet());
            for (String key : keys) {
                JsonElement value = element.getAsJsonObject().get(key);
                if (value.isJsonPrimitive() && value.getAsString().matches("(today|date)-\\d+")) {
                    String[] parts = value.getAsString().split("-");
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DATE, -Integer.parseInt(parts[1]));
                    String format = parts[0].equals("today") ? "yyyy-MM-dd 09:30" : "yyyy-MM-dd";
                    element.getAsJsonObject().addProperty(key, new SimpleDateFormat(format, Locale.CHINA).format(day.getTime()));
                } else {
                    dates(value);
                }
            }
        }
    }
}
