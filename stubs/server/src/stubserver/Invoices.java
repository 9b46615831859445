// Part of the stand-in server: shared invoices (V3/...InvoiceApproval, the hand-over of the
// original in V3/HandoverInvoice). An invoice goes to the other users in uid order and is approved
// through V3/Approval with atype 4 (Approvals); an approved one (state 2) becomes 4 once handed over.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class Invoices {

    static void register(StubServer server) {
        server.route("V3/GetInvoiceApprovalList", request -> {
            int uid = request.intParam("uid", 0);
            int stype = request.intParam("stype", 0);
            int state = request.intParam("state", -1);
            String unit = request.param("invoiceUnit");
            String spec = request.param("invoiceSpec");
            String start = request.param("startTime");
            String end = request.param("endTime");
            List<JsonObject> list = new ArrayList<>();
            int count = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (int i = server.table("invoices").size() - 1; i >= 0; i--) {
                JsonObject row = server.table("invoices").get(i).getAsJsonObject();
                String day = row.get("addTime").getAsString().substring(0, 10);
                boolean mine = row.get("uid").getAsInt() == uid;
                boolean approver = Approvals.isTurn(row, uid) || Approvals.handled(row, uid);
                if ((stype == 0 ? mine : stype != 1 || approver && !mine)
                        && (state < 0 || row.get("state").getAsInt() == state)
                        && (unit == null || unit.isEmpty() || unit.equals(row.get("invoiceUnit").getAsString()))
                        && (spec == null || spec.isEmpty() || spec.equals(row.get("invoiceSpec").getAsString()))
                        && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                    JsonObject item = row.deepCopy();
                    item.addProperty("state_c", stype == 1 && Approvals.isTurn(row, uid) ? 1 : 0);
                    list.add(item);
                    count += Integer.parseInt(row.get("invoiceNum").getAsString().isEmpty() ? "1" : row.get("invoiceNum").getAsString());
                    total = total.add(new BigDecimal(row.get("amount").getAsString()));
                }
            }
            JsonObject ext = Approvals.page(list, request.intParam("page", 1), request.intParam("pageNum", 10));
            ext.addProperty("totalInvoiceNum", String.valueOf(count));
            ext.addProperty("totalAmount", total.toPlainString());
            return StubServer.ok(ext);
        });
        server.route("V3/GetInvoiceApprovalInfo", request -> {
            JsonObject row = Approvals.view(server, "invoices", request);
            if (row != null) {
                row.add("pic", Approvals.fileBeans(server, row.get("pic")));
            }
            return row == null ? StubServer.fail("发票不存在") : StubServer.ok(row);
        });
        server.route("V3/AddInvoiceApproval", request -> submit(server, request));
        server.route("V3/EditInvoiceApproval", request -> submit(server, request));
        server.route("V3/DelInvoiceApproval", request -> Approvals.delete(server, "invoices", request));
        server.route("V3/HandoverInvoice", request -> {
            JsonObject row = Projects.find(server.table("invoices"), "id", request.param("aid"));
            if (row == null) {
                return StubServer.fail("发票不存在");
            } else if (row.get("state").getAsInt() != 2) {
                return StubServer.fail("审批未完成");
            }
            row.addProperty("state", 4);
            return StubServer.ok("移交成功");
        });
    }

    private static Object submit(StubServer server, Request request) {
        String amount = request.param("amount");
        if (request.param("invoiceUnit") == null || request.param("invoiceUnit").isEmpty()) {
            return StubServer.fail("请输入单位名称");
        } else if (amount == null || !amount.matches("\\d+(\\.\\d+)?")) {
            return StubServer.fail("请输入正确的发票金额");
        }
        JsonObject fields = Approvals.fields(request, "invoiceUnit", "invoiceTime", "amount", "invoiceType", "invoiceSpec",
                "invoiceNum", "provider", "integral");
        fields.add("pic", Approvals.paths(request.param("pic")));
        JsonArray users = new JsonArray();
        for (JsonElement user : server.table("users")) {
            users.add(user.getAsJsonObject().get("uid"));
        }
        return Approvals.submit(server, "invoices", request, request.intParam("aid", 0), fields, null, users);
    }
}
