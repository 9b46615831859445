// Part of the stand-in server: payment, loan and use-money applications (V3/...PayApproval, the
// hand-over of the payment in V3/PayMoney, the payees met before) and their OA copies (stoa
// QueryPay). They are approved through V3/Approval with atype 2 (Approvals); an approved one waits
// for its payment (payState 0) until a user with auth 5 hands it over (payState 1).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

class Payments {

    static void register(StubServer server) {
        server.route("V3/GetPayApprovalList", request -> {
            int uid = request.intParam("uid", 0);
            int stype = request.intParam("stype", 0);
            String payState = request.param("payState");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : Approvals.select(server, "payments", uid, stype, request.intParam("objectId", 0),
                    request.intParam("state", -1), request.param("startTime"), request.param("endTime"))) {
                if (payState == null || payState.isEmpty() || item.get("payState").getAsString().equals(payState)) {
                    item.addProperty("state_c", stype == 0 ? -1 : stype == 1 && Approvals.isTurn(item, uid) ? 1 : 0);
                    list.add(item);
                }
            }
            return StubServer.ok(Approvals.page(list, request.intParam("page", 1), 10));
        });
        server.route("V3/GetPayApprovalInfo", request -> {
            JsonObject row = Approvals.view(server, "payments", request);
            if (row != null) {
                row.add("pic", Approvals.fileBeans(server, row.get("pic")));
                row.add("pay_file", new JsonArray());
            }
            return row == null ? StubServer.fail("申请不存在") : StubServer.ok(row);
        });
        server.route("V3/AddPayApproval", request -> {
            if (request.param("payAmount") == null || request.param("payAmount").trim().isEmpty()) {
                return StubServer.fail("请输入付款总额");
            }
            JsonObject fields = Approvals.fields(request, "cause", "payType", "payAmount", "payTime", "payFor", "bankNum",
                    "bankLoc", "payCompany", "principal", "remark");
            fields.addProperty("atype_c", request.intParam("atype_c", 1));
            fields.addProperty("type_1", request.intParam("type_1", 0));
            fields.addProperty("payState", 0);
            fields.add("pic", Approvals.paths(request.param("pic")));
            String payData = request.param("payData");
            fields.add("payData", payData == null || payData.isEmpty() ? new JsonArray() : JsonParser.parseString(payData));
            return Approvals.submit(server, "payments", request, request.intParam("aid", 0), fields);
        });
        server.route("V3/DelPayApproval", request -> Approvals.delete(server, "payments", request));
        server.route("V3/PayMoney", request -> {
            JsonObject row = Projects.find(server.table("payments"), "id", request.param("aid"));
            JsonObject user = Accounts.user(server, "uid", request.param("uid"));
            if (row == null) {
                return StubServer.fail("申请不存在");
            } else if (user == null || !user.get("auths").toString().contains("\"auth\":5")) {
                return StubServer.fail("没有付款权限");
            } else if (row.get("state").getAsInt() != 2 || row.get("payState").getAsInt() != 0) {
                return StubServer.fail("该申请不能付款");
            }
            row.addProperty("payState", 1);
            return StubServer.ok("付款成功");
        });
        server.route("V3/GetPayApprovalAutoInfo", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : server.table("payments")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("uid").getAsString().equals(request.param("uid"))) {
                    payee(list, row);
                    for (JsonElement pay : row.getAsJsonArray("payData")) {
                        payee(list, pay.getAsJsonObject());
                    }
                }
            }
            return StubServer.okList(list);
        });
        server.route("stoa?op=QueryPay", request -> Approvals.oaDetail(server, request, 3));
    }

    /** Adds the payee, account and bank of a row once. */
    private static void payee(JsonArray list, JsonObject row) {
        if (!row.has("bankNum") || row.get("bankNum").getAsString().isEmpty()) {
            return;
        }
        JsonObject card = new JsonObject();
        card.addProperty("payFor", text(row, "payFor"));
        card.addProperty("bankNum", text(row, "bankNum"));
        card.addProperty("bankLoc", text(row, "bankLoc"));
        if (!list.contains(card)) {
            list.add(card);
        }
    }

    private static String text(JsonObject row, String name) {
        return row.has(name) ? row.get(name).getAsString() : "";
    }
}
