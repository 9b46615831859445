// Part of the stand-in server: the device ledger of a project (own devices, type 0, and leased ones,
// type 1), its filter options and totals, the maintenance records of a device, and the list of
// projects that forms choose from.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Devices {

    static final int PAGE_SIZE = 10;
    private static final String[] FIELDS = {"deviceName", "deviceSpec", "deviceNum", "buyTime", "entryTime", "outTime",
            "useLocation", "companyName", "supportUnit", "tel", "contractUnit", "manager", "controller", "controllerTel",
            "remark"};
    private static final String[] AMOUNTS = {"buyAmount", "entryAmount", "freight", "outAmount", "rent"};
    private static final String[] QUERY_FIELDS = {"deviceName", "companyName", "supportUnit"};

    static void register(StubServer server) {
        server.route("V3/GetDeviceList", request -> {
            List<JsonObject> devices = new ArrayList<>();
            for (JsonElement row : server.table("devices")) {
                JsonObject device = row.getAsJsonObject();
                if (matches(device, request)) {
                    devices.add(0, device);
                }
            }
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal maintainAmount = BigDecimal.ZERO;
            int maintainTotal = 0;
            for (JsonObject device : devices) {
                total = total.add(amount(device, "buyAmount"));
                for (JsonObject maintain : maintains(server, device.get("id").getAsInt())) {
                    maintainTotal++;
                    maintainAmount = maintainAmount.add(amount(maintain, "amount"));
                }
            }
            JsonObject ext = new JsonObject();
            ext.addProperty("totalPage", (devices.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            ext.addProperty("totalNum", devices.size());
            ext.addProperty("maintainTotal", maintainTotal);
            ext.addProperty("maintainAmount", maintainAmount.toPlainString());
            ext.addProperty("totalAmount", total.toPlainString());
            ext.add("list", page(devices, request.intParam("page", 1)));
            return StubServer.ok(ext);
        });
        server.route("V3/GetQueryInfo", request -> {
            String field = QUERY_FIELDS[Math.min(Math.max(request.intParam("qType", 0), 0), 2)];
            Set<String> values = new LinkedHashSet<>();
            for (JsonElement row : server.table("devices")) {
                JsonObject device = row.getAsJsonObject();
                if (device.get("pid").getAsString().equals(request.param("pid"))
                        && device.get("deviceType").getAsInt() == request.intParam("deviceType", 0)
                        && !text(device, field).isEmpty()) {
                    values.add(text(device, field));
                }
            }
            JsonArray list = new JsonArray();
            for (String value : values) {
                JsonObject condition = new JsonObject();
                condition.addProperty(field, value);
                list.add(condition);
            }
            return StubServer.okList(list);
        });
        server.route("V3/AddDevice", request -> {
            if (Projects.find(server.table("projects"), "id", request.param("pid")) == null) {
                return StubServer.fail("项目不存在");
            }
            if (empty(request.param("deviceName"))) {
                return StubServer.fail("请输入设备名称");
            }
            JsonObject device = new JsonObject();
            device.addProperty("id", nextId(server.table("devices"), "id"));
            device.addProperty("pid", request.param("pid"));
            device.addProperty("deviceType", request.intParam("deviceType", 0));
            device.addProperty("uid", request.intParam("uid", 0));
            fill(device, request);
            server.table("devices").add(device);
            return StubServer.ok("新增成功");
        });
        server.route("V3/EditDevice", request -> {
            JsonObject device = Projects.find(server.table("devices"), "id", request.param("id"));
            if (device == null) {
                return StubServer.fail("设备不存在");
            }
            String sendPid = request.param("sendPid");
            if (!empty(sendPid)) {
                if (Projects.find(server.table("projects"), "id", sendPid) == null) {
                    return StubServer.fail("调拨项目不存在");
                }
                device.addProperty("pid", sendPid);
            }
            fill(device, request);
            return StubServer.ok("编辑成功");
        });
        server.route("V3/GetDeviceInfo", request -> {
            JsonObject device = Projects.find(server.table("devices"), "id", request.param("id"));
            if (device == null) {
                return StubServer.fail("设备不存在");
            }
            JsonObject detail = device.deepCopy();
            JsonArray list = new JsonArray();
            for (JsonObject maintain : maintains(server, device.get("id").getAsInt())) {
                JsonObject item = maintain.deepCopy();
                item.add("pic", Media.files(server, maintain.get("pic").getAsJsonArray()));
                list.add(item);
            }
            detail.add("maintain", list);
            return StubServer.ok(detail);
        });
        server.route("V3/AddMaintain", request -> {
            if (Projects.find(server.table("devices"), "id", request.param("deviceId")) == null) {
                return StubServer.fail("设备不存在");
            }
            JsonObject maintain = new JsonObject();
            maintain.addProperty("mId", nextId(server.table("maintains"), "mId"));
            maintain.addProperty("deviceId", request.intParam("deviceId", 0));
            fillMaintain(maintain, request);
            server.table("maintains").add(maintain);
            return StubServer.ok("新增成功");
        });
        server.route("V3/EditMaintain", request -> {
            JsonObject maintain = Projects.find(server.table("maintains"), "mId", request.param("id"));
            if (maintain == null) {
                return StubServer.fail("维保记录不存在");
            }
            fillMaintain(maintain, request);
            return StubServer.ok("编辑成功");
        });
    }

    private static boolean matches(JsonObject device, Request request) {
        if (!device.get("pid").getAsString().equals(request.param("pid"))
                || device.get("deviceType").getAsInt() != request.intParam("deviceType", 0)) {
            return false;
        }
        for (String field : QUERY_FIELDS) {
            if (!empty(request.param(field)) && !request.param(field).equals(text(device, field))) {
                return false;
            }
        }
        String day = text(device, "entryTime");
        return (empty(request.param("startTime")) || day.compareTo(request.param("startTime")) >= 0)
                && (empty(request.param("endTime")) || day.compareTo(request.param("endTime")) <= 0);
    }

    private static void fill(JsonObject device, Request request) {
        for (String field : FIELDS) {
            if (request.params.containsKey(field)) {
                device.addProperty(field, request.param(field));
            }
        }
        if (request.params.containsKey("InfieldNum")) {
            device.addProperty("infieldNum", request.param("InfieldNum"));
        }
        for (String field : AMOUNTS) {
            if (request.params.containsKey(field)) {
                device.addProperty(field, plain(request.param(field)));
            }
        }
    }

    private static void fillMaintain(JsonObject maintain, Request request) {
        maintain.addProperty("mName", request.param("mName"));
        maintain.addProperty("mTime", request.param("mTime"));
        maintain.addProperty("remark", request.param("remark"));
        maintain.addProperty("amount", plain(request.param("amount")));
        JsonArray pic = new JsonArray();
        if (!empty(request.param("pic"))) {
            for (String path : request.param("pic").split(",")) {
                pic.add(path);
            }
        }
        maintain.add("pic", pic);
    }

    /** The maintenance records of a device, latest first. */
    private static List<JsonObject> maintains(StubServer server, int deviceId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : server.table("maintains")) {
            if (row.getAsJsonObject().get("deviceId").getAsInt() == deviceId) {
                list.add(row.getAsJsonObject());
            }
        }
        list.sort((a, b) -> text(b, "mTime").compareTo(text(a, "mTime")));
        return list;
    }

    /** One page (1-based) of rows. */
    static JsonArray page(List<JsonObject> rows, int page) {
        return page(rows, page, PAGE_SIZE);
    }

    static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    /** One page (page, pageNum of the request) of the rows, with totalNum and totalPage. */
    static JsonObject page(List<JsonObject> rows, Request request) {
        int size = request.intParam("pageNum", PAGE_SIZE);
        JsonObject ext = new JsonObject();
        ext.addProperty("totalNum", rows.size());
        ext.addProperty("totalPage", (rows.size() + size - 1) / size);
        ext.add("list", page(rows, request.intParam("page", 1), size));
        return ext;
    }

    static int nextId(JsonArray table, String field) {
        int max = 0;
        for (JsonElement row : table) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static BigDecimal amount(JsonObject row, String field) {
        return empty(text(row, field)) ? BigDecimal.ZERO : new BigDecimal(text(row, field));
    }

    private static String plain(String amount) {
        return empty(amount) ? "0" : new BigDecimal(amount).stripTrailingZeros().toPlainString();
    }
}
