/*
 * Robolectric tests drive the shared-invoice screens through the ApprovalScreens helpers. Those
 * helpers start the stub server, post to it, build screens, tap, pick, confirm dialogs and switch
 * users. fill() adds an invoice through the form, and invoice() reads one back from the server's
 * approval endpoint. One test adds, lists, edits and then approves as user 2 with a signature. The
 * other checks that an empty or malformed amount is refused and nothing is stored.
 */
package com.zenvevel.projectmanager.activitys.invoice;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static com.zenvevel.projectmanager.activitys.device.Ui.type;
import static com.zenvevel.projectmanager.activitys.contract.ApprovalScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared invoices: add, list, edit, approve with a signature, and the required fields. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /**
     * Posts uid and aid as a form body and returns the "ext" object of the reply; the tests read
     * aid 3 for the invoice that fill adds.
     */
    private JsonObject invoice(int uid, int aid) throws Exception {
        return post(server, "V3/GetInvoiceApprovalInfo", "uid=" + uid + "&aid=" + aid).getAsJsonObject("ext");
    }

    /**
     * Picks the second unit, chooses the kind that is stored as "普通发票", and fills the count,
     * amount and provider. It then submits from the toolbar and confirms. The form is returned
     * even when the amount is refused.
     */
    private InvoiceAddActivity fill(String money) {
        InvoiceAddActivity form = start(InvoiceAddActivity.class, intent(InvoiceAddActivity.class));
        click(form, R.id.layout_name);
        pick(1);
        click(form, R.id.rb2);
        type(form, R.id.et_num, "3");
        type(form, R.id.et_money, money);
        type(form, R.id.et_provider, "张建国");
        click(form, R.id.tv_toolbar_right);
        confirm();
        return form;
    }

    @Test
    public void addsAnInvoiceEditsItAndAnApproverApprovesIt() throws Exception {
        fill("4200");
        JsonObject row = invoice(1, 3);
        assertEquals("滨江大桥项目部", row.get("invoiceUnit").getAsString());
        assertEquals("普通发票", row.get("invoiceSpec").getAsString());
        InvoiceShareActivity list = start(InvoiceShareActivity.class, intent(InvoiceShareActivity.class));
        // The list groups thousands: an amount of 4200 is shown as "4,200元".
        assertEquals("发票金额：4,200元", rows(tab(list, 0), R.id.tv_money).get(0));

        // Opens invoice 3 with mode 0 here; the approver step below opens it with mode 1.
        InvoiceDetailActivity detail = start(InvoiceDetailActivity.class, InvoiceDetailActivity.newIntent(list, 3, 0));
        click(detail, R.id.tv_toolbar_right);
        InvoiceAddActivity edit = start(InvoiceAddActivity.class, shadowOf(detail).getNextStartedActivity());
        type(edit, R.id.et_money, "4600");
        click(edit, R.id.tv_toolbar_right);
        confirm();
        // The edit changes only the amount; the invoice kind stays as first stored.
        assertEquals("4600", invoice(1, 3).get("amount").getAsString());
        assertEquals("普通发票", invoice(1, 3).get("invoiceSpec").getAsString());

        // After switching to user 2, the list activity is reused only as the context for the
        // approval intent.
        signIn(2);
        InvoiceDetailActivity approve = start(InvoiceDetailActivity.class, InvoiceDetailActivity.newIntent(list, 3, 1));
        assertEquals("滨江大桥项目部", text(approve, R.id.tv_unit_name));
        click(approve, R.id.tv_approve_ok);
        // The electronic signature is started for a result and answered with a prepared signature
        // before the approval is submitted and confirmed.
        inDialog(R.id.iv_elec_sign).performClick();
        Intent sign = shadowOf(approve).getNextStartedActivityForResult().intent;
        shadowOf(approve).receiveResult(sign, Activity.RESULT_OK, signature());
        inDialog(R.id.tv_submit).performClick();
        confirm();
        row = invoice(1, 3);
        // Approval sets state 1 both on the invoice and on its first approval record.
        assertEquals(1, row.get("state").getAsInt());
        assertEquals(1, row.getAsJsonArray("record").get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void anInvoiceWithoutAnAmountIsRefused() {
        // Tries "" and then "."; each gets its own toast. The table stays at its two seeded rows,
        // so neither attempt was stored.
        fill("");
        assertEquals("请输入发票金额", ShadowToast.getTextOfLatestToast());
        fill(".");
        assertEquals("发票金额格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("invoices").size());
    }
}
