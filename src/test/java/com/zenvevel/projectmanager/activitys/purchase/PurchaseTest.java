/*
 * Drives the material purchase screens with helpers from ApprovalScreens and Ui, and reads results
 * back from the stub server through post on V3/GetMaterialApprovalInfo by aid. Each flow either
 * fills AddApplyActivity and submits it, or acts on a record in DetailActivity. Where a tap opens
 * the next screen, that screen is started from the intent the previous activity launched, so its
 * extras are the real ones. signIn switches the acting user within a test, to show a second
 * approver.
 */
package com.zenvevel.projectmanager.activitys.purchase;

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

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static com.zenvevel.projectmanager.activitys.device.Ui.type;
import static com.zenvevel.projectmanager.activitys.contract.ApprovalScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Material purchases: apply, approve, reject, reapply, and the OA purchase requests. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The helper returns the running server, which tearDown hands back to stopServer.
        server = startServer();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void appliesForMaterialsAndSeesThemInMyApplications() throws Exception {
        PurchaseActivity home = start(PurchaseActivity.class, intent(PurchaseActivity.class));
        click(home, R.id.iv_end);
        // The form is built from the intent the home screen started when iv_end was tapped.
        AddApplyActivity form = start(AddApplyActivity.class, shadowOf(home).getNextStartedActivity());
        click(form, R.id.tv_prj_name);
        pick(0);
        click(form, R.id.tv_work_area);
        // Index 1 of the work-area picker is the entry the stored row must later show as its work
        // area.
        pick(1);
        click(form, R.id.tv_apply_time);
        pick(0);
        type(form, R.id.et_material, "螺纹钢");
        type(form, R.id.et_model, "HRB400 Φ22");
        type(form, R.id.et_quantity, "12.5");
        type(form, R.id.et_unit, "吨");
        type(form, R.id.et_unit_price, "4150");
        // 12.5 times 4150 gives 51875, which the form must show with two decimals as soon as both
        // fields are typed.
        assertEquals("51875.00", text(form, R.id.tv_total_amount));
        type(form, R.id.et_use, "清水河桥桩基");
        click(form, R.id.tv_enter_time);
        pick(0);
        type(form, R.id.et_method, "月结");
        type(form, R.id.et_contract_unit, "城北钢材贸易公司");
        click(form, R.id.btn_submit);

        // The new application is expected to be stored as aid 4, after the three seeded records.
        JsonObject row = post(server, "V3/GetMaterialApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext");
        assertEquals("二工区", row.get("work_area").getAsString());
        assertEquals("清水河桥桩基", row.get("purpose").getAsString());
        PurchaseActivity again = start(PurchaseActivity.class, intent(PurchaseActivity.class));
        // The new entry is listed first in my applications, ahead of the seeded ones. Its total
        // line uses a thousands separator and no decimals, unlike the form.
        assertEquals(Arrays.asList("螺纹钢", "C50商品混凝土", "螺纹钢"), rows(tab(again, 0), R.id.tv_name));
        assertEquals("总价：51,875元", rows(tab(again, 0), R.id.tv_reason).get(0));
    }

    @Test
    public void anApplicationWithoutAWorkAreaIsRefused() {
        // Submitting with only the project chosen must stop at the work-area check.
        AddApplyActivity form = start(AddApplyActivity.class, intent(AddApplyActivity.class).putExtra("flag", "new"));
        click(form, R.id.tv_prj_name);
        pick(0);
        click(form, R.id.btn_submit);
        assertEquals("请选择工区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anApproverApprovesWithASignatureAndTheNextRejects() throws Exception {
        DetailActivity detail = start(DetailActivity.class, intent(DetailActivity.class).putExtra("aid", 3).putExtra("type", "approval"));
        assertTrue(detail.findViewById(R.id.layout_approval).isShown());
        click(detail, R.id.btn_pass);
        // Submitting before signing is refused. The signature screen's result is then supplied
        // with signature(), and the second submit goes through once confirmed.
        inDialog(R.id.tv_submit).performClick();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        inDialog(R.id.iv_elec_sign).performClick();
        Intent sign = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(sign, Activity.RESULT_OK, signature());
        inDialog(R.id.tv_submit).performClick();
        confirm();
        // The record must read state 1 after the first approval, and state 3 after user 3 rejects
        // it.
        assertEquals(1, post(server, "V3/GetMaterialApprovalInfo", "uid=1&aid=3").getAsJsonObject("ext").get("state").getAsInt());

        // Switching to user 3 lets a second approver open the same aid and refuse it.
        signIn(3);
        DetailActivity third = start(DetailActivity.class, intent(DetailActivity.class).putExtra("aid", 3).putExtra("type", "approval"));
        click(third, R.id.btn_refuse);
        inDialog(R.id.tv_submit).performClick();
        confirm();
        assertEquals(3, post(server, "V3/GetMaterialApprovalInfo", "uid=1&aid=3").getAsJsonObject("ext").get("state").getAsInt());
    }

    @Test
    public void reappliesARejectedPurchase() throws Exception {
        DetailActivity detail = start(DetailActivity.class, intent(DetailActivity.class).putExtra("aid", 2).putExtra("type", "apply"));
        assertEquals("168,000元", text(detail, R.id.tv_total_price));
        click(detail, R.id.btn_reapply);
        // Reapply opens the form for a result, filled in from the rejected record.
        AddApplyActivity form = start(AddApplyActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        assertEquals("C50商品混凝土", text(form, R.id.et_material));
        // Only the quantity changes. The new total of 156800.00, stored as aid 4, is 280 times a
        // unit price of 560, and the old aid 2 is marked with reApproval 1.
        type(form, R.id.et_quantity, "280");
        click(form, R.id.btn_submit);
        assertEquals(1, post(server, "V3/GetMaterialApprovalInfo", "uid=1&aid=2").getAsJsonObject("ext").get("reApproval").getAsInt());
        assertEquals("156800.00", post(server, "V3/GetMaterialApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext").get("total").getAsString());
    }

    @Test
    public void listsOaPurchaseRequestsAndOpensOne() {
        OAPurchaseAty list = start(OAPurchaseAty.class, intent(OAPurchaseAty.class));
        // The OA list shows two requests by number. Tapping row 0 opens its detail, which shows
        // the material, the cost and a single progress entry.
        assertEquals(Arrays.asList("CG-OA-0301", "CG-OA-0302"), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        clickRow(list.findViewById(R.id.list_view), 0);
        OAPurchaseDetailAty detail = start(OAPurchaseDetailAty.class, shadowOf(list).getNextStartedActivity());
        assertEquals("螺纹钢", text(detail, R.id.tv_name));
        assertEquals("84000元", text(detail, R.id.tv_total_cost));
        assertEquals(Collections.singletonList("李明"), rows(detail.findViewById(R.id.list_progress), R.id.tv_manager));
    }
}
