/*
 * Covers money applications under Robolectric, using the shared approval helpers and a stub server
 * started for each test. Loan applications are filed and edited, and use-money requests are filed
 * and reapplied. The tests also cover approval with a signature, rejection with a remark, payment
 * hand-over, validation refusals, and the OA list filtered by state and date range. Stored data is
 * always read through payment(), which posts to V3/GetPayApprovalInfo as a user and returns one
 * application's ext object. The payments table starts with two rows, so the first new application
 * is aid 3 and a reapplied copy aid 4. The form helpers fill fields in user order and choose
 * options by position.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.entity.LoginEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static com.zenvevel.projectmanager.activitys.device.Ui.type;
import static com.zenvevel.projectmanager.activitys.contract.ApprovalScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment and loan applications, use-money requests, their approval and payment, and the OA list. */
@RunWith(RobolectricTestRunner.class)
public class UseMoneyTest {

    /**
     * Created in each setUp, so the payments table always starts from its two starting rows.
     */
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
     * The uid and aid are sent as form fields, so the tests can read any application as any user.
     */
    private JsonObject payment(int uid, int aid) throws Exception {
        return post(server, "V3/GetPayApprovalInfo", "uid=" + uid + "&aid=" + aid).getAsJsonObject("ext");
    }

    /** Opens a date and time picker and takes the time it offers. */
    static void pickTime(Activity activity, int id) {
        // The dialog's offered time is accepted unchanged, so the saved time is whatever the
        // picker starts at.
        click(activity, id);
        inDialog(R.id.btn_determine).performClick();
        // Settling lets the chosen time reach the form before the caller's next step.
        settle();
    }

    /**
     * Fills every field except the amount, so each test decides whether to type one.
     */
    private AddApplyActivity fillLoan(AddApplyActivity form) {
        click(form, R.id.tv_prj);
        pick(0);
        // The second radio button selects the loan kind, which is later stored as type_1 1.
        click(form, R.id.rb2);
        type(form, R.id.tv_reason, "项目部备用金");
        click(form, R.id.tv_zffs);
        pick(1);
        pickTime(form, R.id.tv_time);
        type(form, R.id.tv_zfdx, "李明");
        type(form, R.id.tv_skzh, "6222020402019876543");
        return form;
    }

    @Test
    public void appliesForALoanSeesItUnderMyApplicationsAndEditsIt() throws Exception {
        AddApplyActivity form = fillLoan(start(AddApplyActivity.class, new Intent()));
        // With the loan kind chosen, the total label must read the text of string jkze3.
        assertEquals(getString(R.string.jkze3), text(form, R.id.tv_ze));
        type(form, R.id.tv_fkze, "3000");
        click(form, R.id.btn_submit);
        confirm();
        // The first new application after the two starting rows is aid 3.
        JsonObject row = payment(1, 3);
        assertEquals("项目部备用金", row.get("cause").getAsString());
        assertEquals("现金", row.get("payType").getAsString());
        assertEquals(1, row.get("type_1").getAsInt());

        // The list is started through UseMoneyActivity.newInstance with type 0, and the new loan
        // shows as pending on its first tab.
        UseMoneyActivity list = start(UseMoneyActivity.class, UseMoneyActivity.newInstance(form, 0));
        assertEquals("待审批", rows(tab(list, 0), R.id.tv_state).get(0));
        assertEquals("项目部备用金", rows(tab(list, 0), R.id.tv_reason).get(0));

        // The id is passed as a string extra, which opens the saved application for editing.
        AddApplyActivity edit = start(AddApplyActivity.class, new Intent().putExtra("id", "3"));
        assertEquals("项目部备用金", text(edit, R.id.tv_reason));
        type(edit, R.id.tv_fkze, "3500");
        type(edit, R.id.tv_skzh, "6222020402019876543");
        pickTime(edit, R.id.tv_time);
        click(edit, R.id.btn_submit);
        confirm();
        // The latest toast serves as the assertion message, so a failure shows what the screen
        // last reported.
        assertEquals(ShadowToast.getTextOfLatestToast(), "3500", payment(1, 3).get("payAmount").getAsString());
    }

    @Test
    public void editsALoanKeepingItsAmountAndTime() throws Exception {
        AddApplyActivity form = fillLoan(start(AddApplyActivity.class, new Intent()));
        type(form, R.id.tv_fkze, "3000");
        click(form, R.id.btn_submit);
        confirm();
        // The time from the first save is kept to compare after the edit.
        String payTime = payment(1, 3).get("payTime").getAsString();

        // This edit changes only the reason and account, so the amount and time must come back
        // unchanged.
        AddApplyActivity edit = start(AddApplyActivity.class, new Intent().putExtra("id", "3"));
        type(edit, R.id.tv_reason, "项目部备用金补充");
        type(edit, R.id.tv_skzh, "6222020402019876543");
        click(edit, R.id.btn_submit);
        confirm();
        JsonObject row = payment(1, 3);
        assertEquals(ShadowToast.getTextOfLatestToast(), "项目部备用金补充", row.get("cause").getAsString());
        assertEquals("3000", row.get("payAmount").getAsString());
        assertEquals(payTime, row.get("payTime").getAsString());
    }

    @Test
    public void anAmountLeftEmptyIsRefused() {
        AddApplyActivity form = fillLoan(start(AddApplyActivity.class, new Intent()));
        click(form, R.id.btn_submit);
        confirm();
        assertEquals("请输入借款总额", ShadowToast.getTextOfLatestToast());
        // The refused form adds no row, and the table still holds just its two starting payments.
        assertEquals(2, server.table("payments").size());
    }

    @Test
    public void anApproverSignsAndApprovesThenThePaymentIsHandedOver() throws Exception {
        signIn(3);
        // As user 3, id 1 with mType 1 opens a request in the approval view.
        UseMoneyDetailActivity detail = start(UseMoneyDetailActivity.class, intent(UseMoneyDetailActivity.class).putExtra("id", 1).putExtra("mType", 1));
        assertEquals("北山隧道劳务费", text(detail, R.id.tv_reson));
        click(detail, R.id.tv_approve_ok);
        inDialog(R.id.iv_elec_sign).performClick();
        Intent sign = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The signing screen is not run; its result is delivered directly with signature().
        shadowOf(detail).receiveResult(sign, Activity.RESULT_OK, signature());
        inDialog(R.id.tv_submit).performClick();
        confirm();
        // After this approval the request is in state 2.
        assertEquals(2, payment(1, 1).get("state").getAsInt());

        // Giving the user an auth entry of 5 is expected to show the hand-over section on the view
        // opened with mType 2.
        PmApplication.getSpUtils().putAuths("userAuths", new Gson().fromJson("[{\"auth\":5}]",
                new TypeToken<List<LoginEntity.AuthsBean>>() { }.getType()));
        UseMoneyDetailActivity todo = start(UseMoneyDetailActivity.class, intent(UseMoneyDetailActivity.class).putExtra("id", 1).putExtra("mType", 2));
        assertTrue(todo.findViewById(R.id.layout_hand_over).isShown());
        click(todo, R.id.rb1);
        click(todo, R.id.tv_submit);
        confirm();
        // Handing over with rb1 chosen sets payState to 1.
        assertEquals(1, payment(1, 1).get("payState").getAsInt());
    }

    @Test
    public void anApproverRejectsWithARemark() throws Exception {
        signIn(3);
        UseMoneyDetailActivity detail = start(UseMoneyDetailActivity.class, intent(UseMoneyDetailActivity.class).putExtra("id", 1).putExtra("mType", 1));
        // The remark is written into the rejection dialog's field before submitting.
        click(detail, R.id.tv_approve_no);
        ((TextView) inDialog(R.id.edit_remark)).setText("金额与合同不符");
        inDialog(R.id.tv_submit).performClick();
        confirm();
        JsonObject row = payment(1, 1);
        assertEquals(3, row.get("state").getAsInt());
        // The remark is stored on record entry 1 of the request.
        assertEquals("金额与合同不符", row.getAsJsonArray("record").get(1).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void listsUseMoneyByStateAndDateRangeAndOpensOne() {
        UseMoneyKJActivity list = start(UseMoneyKJActivity.class, intent(UseMoneyKJActivity.class));
        assertEquals(Collections.singletonList("YK-OA-0104"), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        click(list, R.id.tv_date);
        Intent range = shadowOf(list).getNextStartedActivityForResult().intent;
        // A range starting two days ago leaves the OA item out, so the list becomes empty.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -2);
        // Range results are returned as Date extras under range_start_date and range_end_date.
        shadowOf(list).receiveResult(range, Activity.RESULT_OK,
                new Intent().putExtra("range_start_date", start.getTime()).putExtra("range_end_date", new Date()));
        settle();
        assertEquals(0, rows(list.findViewById(R.id.list_view), R.id.tv_name).size());
        // Moving the start five more days back, seven days in all, brings the item back so row 0
        // can be opened.
        start.add(Calendar.DATE, -5);
        click(list, R.id.tv_date);
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("range_start_date", start.getTime()).putExtra("range_end_date", new Date()));
        settle();
        clickRow(list.findViewById(R.id.list_view), 0);
        UseMoneyDetailKJActivity detail = start(UseMoneyDetailKJActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("北山隧道劳务进度款", text(detail, R.id.tv_jksy));
    }

    /** Fills the first payment row of the form as a user would. */
    private static void fillRow(UseMoneyAddActivity form, String payee) {
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        rows(rows, 0);
        View row = rows.getChildAt(0);
        // Only the first payment row is filled, and its payment method picker takes option 0
        // before the text fields are set.
        row.findViewById(R.id.tv_pay_way).performClick();
        pick(0);
        ((TextView) row.findViewById(R.id.et_pay_money_1)).setText("5000");
        ((TextView) row.findViewById(R.id.et_payee)).setText(payee);
        ((TextView) row.findViewById(R.id.et_pay_num)).setText("6228480402564890018");
        ((TextView) row.findViewById(R.id.et_pay_bank)).setText("农业银行城北支行");
    }

    /** Fills the request's fields and its first payment row as a user would. */
    private static void fillRequest(UseMoneyAddActivity form, String reason, String money, String payee) {
        click(form, R.id.tv_pay_name);
        pick(0);
        click(form, R.id.tv_pay_path);
        // Payment path option 2 is chosen, and the request is later stored with atype_c 20.
        pick(2);
        type(form, R.id.tv_principal, "张建国");
        pickTime(form, R.id.tv_pay_time);
        type(form, R.id.et_pay_reason, reason);
        click(form, R.id.tv_pay_company);
        pick(0);
        // The request total is typed separately from the row amount of 5000 set by fillRow.
        type(form, R.id.et_pay_money, money);
        fillRow(form, payee);
    }

    @Test
    public void startsAUseMoneyRequestAndReappliesARejectedOne() throws Exception {
        UseMoneyActivity list = start(UseMoneyActivity.class, intent(UseMoneyActivity.class).putExtra("type", 0));
        click(list, R.id.iv_end);
        UseMoneyAddActivity form = start(UseMoneyAddActivity.class, shadowOf(list).getNextStartedActivity());
        fillRequest(form, "桥梁支座采购款", "5000", "江城橡胶制品厂");
        click(form, R.id.tv_toolbar_right);
        confirm();
        // The result dialog is closed and settled before the stored row and the list are checked.
        inDialog(R.id.rl_close).performClick();
        settle();
        JsonObject row = payment(1, 3);
        assertEquals(ShadowToast.getTextOfLatestToast(), 20, row.get("atype_c").getAsInt());
        // Use-money requests are stored with type_1 0, unlike loans.
        assertEquals(0, row.get("type_1").getAsInt());
        assertEquals("城北快速路项目部", row.get("payCompany").getAsString());
        assertEquals("江城橡胶制品厂", row.getAsJsonArray("payData").get(0).getAsJsonObject().get("payFor").getAsString());
        // A successful submit finishes the form, and the list's first tab shows the new request.
        assertTrue(form.isFinishing());
        assertEquals("桥梁支座采购款", rows(tab(list, 0), R.id.tv_reason).get(0));

        signIn(3);
        // User 3 rejects request 1 so that user 1 can reapply it.
        UseMoneyDetailActivity reject = start(UseMoneyDetailActivity.class, intent(UseMoneyDetailActivity.class).putExtra("id", 1).putExtra("mType", 1));
        click(reject, R.id.tv_approve_no);
        inDialog(R.id.tv_submit).performClick();
        confirm();
        signIn(1);
        // mType 0 opens the applicant's own view, which offers reapply.
        UseMoneyDetailActivity mine = start(UseMoneyDetailActivity.class, intent(UseMoneyDetailActivity.class).putExtra("id", 1).putExtra("mType", 0));
        click(mine, R.id.tv_reapply);
        UseMoneyAddActivity again = start(UseMoneyAddActivity.class, shadowOf(mine).getNextStartedActivity());
        assertEquals("北山隧道劳务费", text(again, R.id.et_pay_reason));
        type(again, R.id.et_pay_money, "80000");
        fillRow(again, "蜀道劳务有限公司");
        click(again, R.id.tv_toolbar_right);
        confirm();
        // The copy becomes aid 4: it keeps the original reason and takes the new amount and payee,
        // while the original gets reApproval 1.
        JsonObject copy = payment(1, 4);
        assertEquals(ShadowToast.getTextOfLatestToast(), "80000", copy.get("payAmount").getAsString());
        assertEquals("北山隧道劳务费", copy.get("cause").getAsString());
        assertEquals("蜀道劳务有限公司", copy.getAsJsonArray("payData").get(0).getAsJsonObject().get("payFor").getAsString());
        assertEquals(1, payment(1, 1).get("reApproval").getAsInt());
    }

    @Test
    public void aRowAmountIsSentToTheCent() throws Exception {
        UseMoneyAddActivity form = start(UseMoneyAddActivity.class, new Intent());
        fillRequest(form, "北山隧道劳务进度款", "12345678.91", "蜀道劳务有限公司");
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        ((TextView) rows.getChildAt(0).findViewById(R.id.et_pay_money_1)).setText("12345678.91");
        click(form, R.id.tv_toolbar_right);
        confirm();
        JsonObject pay = payment(1, 3).getAsJsonArray("payData").get(0).getAsJsonObject();
        assertEquals(ShadowToast.getTextOfLatestToast(), "12345678.91", pay.get("payAmount").getAsString());
    }

    @Test
    public void aUseMoneyRequestWithoutAProjectIsRefused() {
        UseMoneyAddActivity form = start(UseMoneyAddActivity.class, new Intent());
        click(form, R.id.tv_toolbar_right);
        // With no project chosen, the form refuses before any confirmation is shown.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resolves the string through the application context, so expected labels follow the app's
     * resources.
     */
    private static String getString(int id) {
        return PmApplication.getmContext().getString(id);
    }
}
