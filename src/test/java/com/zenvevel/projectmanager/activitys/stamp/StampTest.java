/*
 * Walks stamp-use requests through their screens under Robolectric, using the shared approval
 * helpers and a stub server started for each test. It covers filing a request, refusing one
 * without a flow type, reapplying a rejected request, and an approval with a drawn signature
 * followed by a rejection. It also checks the OA list filtered by state. Stored results are read
 * by posting a uid and aid to V3/GetStampApprovalInfo and taking its ext object. New requests are
 * expected at aid 4, after the server's starting rows, so each test relies on the fresh server
 * from setUp.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

/** Stamp-use requests: file, reapply, approve and reject with a signature, the OA list. */
@RunWith(RobolectricTestRunner.class)
public class StampTest {

    /**
     * Replaced in every setUp, so request ids always continue from the same starting rows.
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

    @Test
    public void filesAStampRequestAndSeesItInMyRequests() throws Exception {
        StampAddActivity form = start(StampAddActivity.class, intent(StampAddActivity.class));
        click(form, R.id.tv_project_name);
        // Pickers choose by position, so the server's starting projects and options decide what
        // each index selects.
        pick(0);
        click(form, R.id.tv_path_type);
        // Flow type option 3 must reveal the company department row, and the stored atype_c of 31
        // later reflects this choice.
        pick(3);
        assertTrue(form.findViewById(R.id.layout_company_part).isShown());
        click(form, R.id.tv_company_part);
        pick(1);
        type(form, R.id.et_file_name, "K4路基土方外运协议");
        type(form, R.id.et_file_type, "协议");
        type(form, R.id.et_file_num, "2");
        click(form, R.id.tv_stamp_which);
        pick(0);
        click(form, R.id.tv_stamp_company_name);
        // The stamping company is chosen as row 2 of a dialog list and kept only after the
        // dialog's OK button.
        clickRow(inDialog(R.id.recycle_view), 2);
        inDialog(R.id.btn_ok).performClick();
        click(form, R.id.tv_stamp_part);
        pick(1);
        type(form, R.id.et_user, "张建国");
        click(form, R.id.tv_date);
        pick(0);
        // The toolbar's right action submits, and confirm() follows to accept the confirmation
        // step.
        click(form, R.id.tv_toolbar_right);
        confirm();

        // The new request gets aid 4 and carries the chosen company and department.
        JsonObject row = post(server, "V3/GetStampApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext");
        assertEquals(31, row.get("atype_c").getAsInt());
        assertEquals("蜀道建设集团有限公司", row.get("stampCompany").getAsString());
        assertEquals("财务部", row.get("stampUnit").getAsString());
        StampHomeApplyActivity home = start(StampHomeApplyActivity.class, intent(StampHomeApplyActivity.class));
        // The new request must head the first tab of the home screen.
        assertEquals("K4路基土方外运协议", rows(tab(home, 0), R.id.tv_name).get(0));
    }

    @Test
    public void aRequestWithoutAFlowTypeIsRefused() {
        StampAddActivity form = start(StampAddActivity.class, intent(StampAddActivity.class));
        click(form, R.id.tv_project_name);
        pick(0);
        click(form, R.id.tv_toolbar_right);
        confirm();
        // Choosing only the project leaves the flow type empty, and that alone blocks submission.
        assertEquals("请选择流程类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reappliesARejectedRequest() throws Exception {
        // aid 2 with stype 0 opens a rejected request from the applicant's side.
        StampApplyDetailsActivity detail = start(StampApplyDetailsActivity.class, intent(StampApplyDetailsActivity.class).putExtra("aid", 2).putExtra("stype", 0));
        assertEquals("工程", text(detail, R.id.tv_path_type));
        click(detail, R.id.tv_reapply);
        // The form is started with the intent the detail screen launched, so it arrives prefilled
        // with the old request.
        StampAddActivity form = start(StampAddActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("主桥施工方案", text(form, R.id.et_file_name));
        type(form, R.id.et_stamp_reason, "已补充图纸");
        click(form, R.id.tv_toolbar_right);
        confirm();
        // Reapplying sets reApproval to 1 on the old request and files the copy as aid 4 with the
        // new remark.
        assertEquals(1, post(server, "V3/GetStampApprovalInfo", "uid=1&aid=2").getAsJsonObject("ext").get("reApproval").getAsInt());
        assertEquals("已补充图纸", post(server, "V3/GetStampApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext").get("remark").getAsString());
    }

    @Test
    public void choosingTheCompanyPathAgainKeepsTheDepartmentsFlow() throws Exception {
        // Choosing the company path, then a department, then the company path again must not reset
        // the flow, so atype_c is still 31.
        StampApplyDetailsActivity detail = start(StampApplyDetailsActivity.class, intent(StampApplyDetailsActivity.class).putExtra("aid", 2).putExtra("stype", 0));
        click(detail, R.id.tv_reapply);
        StampAddActivity form = start(StampAddActivity.class, shadowOf(detail).getNextStartedActivity());
        click(form, R.id.tv_path_type);
        pick(3);
        click(form, R.id.tv_company_part);
        pick(1);
        click(form, R.id.tv_path_type);
        pick(3);
        click(form, R.id.tv_toolbar_right);
        confirm();
        assertEquals(31, post(server, "V3/GetStampApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext").get("atype_c").getAsInt());
    }

    @Test
    public void approvesWithADrawnSignatureThenTheNextApproverRejects() throws Exception {
        signIn(2);
        // As user 2, aid 1 with stype 1 opens the request in the approval view.
        StampApplyDetailsActivity detail = start(StampApplyDetailsActivity.class, intent(StampApplyDetailsActivity.class).putExtra("aid", 1).putExtra("stype", 1));
        click(detail, R.id.tv_approve_ok);
        inDialog(R.id.tv_submit).performClick();
        confirm();
        // Submitting an approval without a signature is refused.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        inDialog(R.id.iv_elec_sign).performClick();
        Intent toSign = shadowOf(detail).getNextStartedActivityForResult().intent;
        StampSignActivity pad = start(StampSignActivity.class, toSign);
        click(pad, R.id.tv_submit);
        // The signing pad also refuses to submit while nothing is drawn.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        View sign = pad.findViewById(R.id.sign_view);
        long now = SystemClock.uptimeMillis();
        // A down, move and up sequence draws one stroke from (10, 10) to (60, 40), giving the pad
        // a signature.
        sign.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 60, 40, 0));
        click(pad, R.id.tv_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // The pad's result intent is handed back to the detail screen as if the pad had returned
        // to it.
        shadowOf(detail).receiveResult(toSign, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        inDialog(R.id.tv_submit).performClick();
        confirm();
        // Read as user 3, the next approver, the request must be in state 1 after this approval.
        JsonObject row = post(server, "V3/GetStampApprovalInfo", "uid=3&aid=1").getAsJsonObject("ext");
        assertEquals(1, row.get("state").getAsInt());
        // Closing the result dialog and settling lets the detail list refresh, and its first
        // record shows the agreement.
        inDialog(R.id.rl_close).performClick();
        settle();
        assertEquals("已同意", rows(detail.findViewById(R.id.recycler_view), R.id.tv_state).get(0));

        signIn(3);
        StampApplyDetailsActivity third = start(StampApplyDetailsActivity.class, intent(StampApplyDetailsActivity.class).putExtra("aid", 1).putExtra("stype", 1));
        click(third, R.id.tv_approve_no);
        inDialog(R.id.tv_submit).performClick();
        confirm();
        // The rejection by user 3 must leave the request in state 3.
        assertEquals(3, post(server, "V3/GetStampApprovalInfo", "uid=1&aid=1").getAsJsonObject("ext").get("state").getAsInt());
    }

    @Test
    public void listsOaStampRequestsByStateAndOpensOne() {
        StampHomeKJActivity list = start(StampHomeKJActivity.class, intent(StampHomeKJActivity.class));
        // Both requests are listed before any filter is applied.
        assertEquals(Arrays.asList("YZ-OA-0201", "YZ-OA-0202"), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        click(list, R.id.tv_state);
        // State option 3 narrows the list to the first request.
        pick(3);
        assertEquals(Collections.singletonList("YZ-OA-0201"), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        clickRow(list.findViewById(R.id.list_view), 0);
        StampHomeDetailKJActivity detail = start(StampHomeDetailKJActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("北山隧道施工方案", text(detail, R.id.tv_gzwjmc));
        assertEquals(Collections.singletonList("李明"), rows(detail.findViewById(R.id.recycler_view), R.id.tv_manager));
    }
}
