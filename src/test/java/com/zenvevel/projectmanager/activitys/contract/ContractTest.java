/*
 * Drives the contract approval screens through Robolectric against a stub server, then checks each
 * outcome on screen and by querying the server directly. setUp uses startServer, which also makes
 * the screens' IO requests run at once and signs in user 1 with OA account "oa-1"; tearDown undoes
 * this. Tests start screens, pick from pickers, accept confirm dialogs and read list rows with the
 * ApprovalScreens helpers. post(server, "V3/GetContractApprovalInfo", ...) looks up a stored
 * application by aid; the tests expect the first application they create to get aid 4, and aids 1
 * to 3 already exist.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.stamp.StampSignActivity;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static com.zenvevel.projectmanager.activitys.device.Ui.type;
import static com.zenvevel.projectmanager.activitys.contract.ApprovalScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contract applications (apply, list, edit, delete, approve, reject, reapply, attachments) and their OA copies. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {

    /**
     * Started for each test through startServer and stopped through stopServer.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The tests rely on startServer leaving user 1 signed in, with "oa-1" stored as
        // "oauserid".
        server = startServer();
    }

    @After
    public void tearDown() {
        // stopServer restores the RxJava schedulers before stopping the server.
        stopServer(server);
    }

    @Test
    public void appliesForAContractAndSeesItUnderMyApplications() throws Exception {
        // Project and type take entry 0, and each of the four arrow pickers takes entry 1.
        AddApplyActivity form = start(AddApplyActivity.class, new Intent());
        click(form, R.id.tv_prj);
        pick(0);
        click(form, R.id.tv_type);
        pick(0);
        for (int arrow : new int[]{R.id.arrow3, R.id.arrow4, R.id.arrow5, R.id.arrow6}) {
            click(form, arrow);
            pick(1);
        }
        type(form, R.id.tv_htbh, "HT-2025-040");
        type(form, R.id.tv_htmc, "K4路基土方劳务合同");
        // Submitting first asks for confirmation, and confirm() accepts it.
        click(form, R.id.btn_submit);
        confirm();

        // After a successful submit, the form is either finishing or showing a dialog with
        // rl_close.
        assertTrue(form.isFinishing() || inDialog(R.id.rl_close).isShown());
        // The new application is stored as aid 4, holding the typed name and the people picked
        // from the arrow pickers.
        JsonObject row = post(server, "V3/GetContractApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext");
        assertEquals("K4路基土方劳务合同", row.get("cName").getAsString());
        assertEquals("李明", row.get("manOur").getAsString());
        assertEquals("川建劳务有限公司", row.get("unitOther").getAsString());

        // The list titles each row as type-number.
        ContractActivity list = start(ContractActivity.class, ContractActivity.newInstance(form, 0));
        assertEquals("劳务合同-HT-2025-040", rows(tab(list, 0), R.id.tv_name).get(0));
    }

    @Test
    public void aContractWithoutANumberIsRefused() {
        AddApplyActivity form = start(AddApplyActivity.class, new Intent());
        click(form, R.id.tv_prj);
        pick(0);
        click(form, R.id.tv_type);
        pick(0);
        // The missing-number toast appears only after the confirm dialog is accepted.
        click(form, R.id.btn_submit);
        confirm();
        assertEquals("请输入合同编号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsAWaitingApplicationAndDeletesOne() throws Exception {
        // Creates aid 4 on the server directly; the form then opens it for editing from the String
        // extra "id".
        post(server, "V3/AddContractApproval", "uid=1&objectId=1&num=HT-2025-041&cName=临时便道劳务合同&unitOur=a&manOur=b&unitOther=c&manOther=d&atype_c=1");
        AddApplyActivity form = start(AddApplyActivity.class, new Intent().putExtra("id", "4"));
        assertEquals("临时便道劳务合同", text(form, R.id.tv_htmc));
        type(form, R.id.tv_htmc, "临时便道及场地硬化劳务合同");
        click(form, R.id.btn_submit);
        confirm();
        assertEquals("临时便道及场地硬化劳务合同", post(server, "V3/GetContractApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext").get("cName").getAsString());

        ContractActivity list = start(ContractActivity.class, ContractActivity.newInstance(form, 0));
        // The new application is listed before the two other applications in tab 0.
        assertEquals(Arrays.asList("劳务合同-HT-2025-041", "框架协议-HT-2025-009", "劳务合同-HT-2025-018"), rows(tab(list, 0), R.id.tv_name));
        ((SRecyclerView) tab(list, 0)).getRecyclerView().getChildAt(0).performLongClick();
        // A long press followed by confirm deletes the application: the server then reports it
        // missing, and the list drops its row.
        confirm();
        assertEquals("申请不存在", post(server, "V3/GetContractApprovalInfo", "uid=1&aid=4").get("msg").getAsString());
        assertEquals(Arrays.asList("框架协议-HT-2025-009", "劳务合同-HT-2025-018"), rows(tab(list, 0), R.id.tv_name));
    }

    @Test
    public void anEditedApplicationOffersThePeopleOfItsProjectAndType() throws Exception {
        post(server, "V3/AddContractApproval", "uid=1&objectId=1&num=HT-2025-041&cName=临时便道劳务合同&unitOur=a&manOur=b&unitOther=c&manOther=d&atype_c=1");
        AddApplyActivity form = start(AddApplyActivity.class, new Intent().putExtra("id", "4"));
        // Entry 1 of the arrow4 picker on the edited application is 李明.
        click(form, R.id.arrow4);
        pick(1);
        assertEquals("李明", text(form, R.id.tv_wffzr));
    }

    @Test
    public void anApproverApprovesWithADrawnSignatureAndAnotherRejects() throws Exception {
        ContractActivity home = start(ContractActivity.class, intent(ContractActivity.class).putExtra("type", 0));
        assertEquals(Arrays.asList("待审批"), rows(tab(home, 1), R.id.tv_state));
        // With mType 1, the detail screen shows the approve layout.
        DetailActivity detail = start(DetailActivity.class, intent(DetailActivity.class).putExtra("id", 2).putExtra("mType", 1));
        assertTrue(detail.findViewById(R.id.layout_approve).isShown());
        // Submitting an approval with no signature gives the 请签名 toast.
        click(detail, R.id.tv_approve_ok);
        inDialog(R.id.tv_submit).performClick();
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        // The signature comes back as the result of StampSignActivity, supplied here by
        // signature().
        inDialog(R.id.iv_elec_sign).performClick();
        Intent sign = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(StampSignActivity.class.getName(), sign.getComponent().getClassName());
        shadowOf(detail).receiveResult(sign, Activity.RESULT_OK, signature());
        inDialog(R.id.tv_submit).performClick();
        confirm();
        // Read as uid 3, application 2 now has state 1, state_a 1 and a first record with state 1.
        JsonObject row = post(server, "V3/GetContractApprovalInfo", "uid=3&aid=2").getAsJsonObject("ext");
        assertEquals(1, row.get("state").getAsInt());
        assertEquals(1, row.getAsJsonArray("record").get(0).getAsJsonObject().get("state").getAsInt());
        assertEquals(1, row.get("state_a").getAsInt());

        // User 3 rejects application 1 with a remark; the application moves to state 3, and the
        // remark is stored in record 1.
        signIn(3);
        DetailActivity third = start(DetailActivity.class, intent(DetailActivity.class).putExtra("id", 1).putExtra("mType", 1));
        click(third, R.id.tv_approve_no);
        ((TextView) inDialog(R.id.edit_remark)).setText("对方资质不全");
        inDialog(R.id.tv_submit).performClick();
        confirm();
        row = post(server, "V3/GetContractApprovalInfo", "uid=1&aid=1").getAsJsonObject("ext");
        assertEquals(3, row.get("state").getAsInt());
        assertEquals("对方资质不全", row.getAsJsonArray("record").get(1).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void theApplicantReappliesARejectedContract() throws Exception {
        // With mType 0, the applicant sees application 3; tv_reapply starts the form, which opens
        // with its type filled in.
        DetailActivity detail = start(DetailActivity.class, intent(DetailActivity.class).putExtra("id", 3).putExtra("mType", 0));
        assertEquals("李明", rows(detail.findViewById(R.id.recycler_view), R.id.tv_manager).get(0));
        click(detail, R.id.tv_reapply);
        AddApplyActivity form = start(AddApplyActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("框架协议", text(form, R.id.tv_type));
        type(form, R.id.tv_remark, "单价已按市场价下调");
        click(form, R.id.btn_submit);
        confirm();
        // Reapplying marks application 3 with reApproval 1 and creates aid 4 in state 0, carrying
        // the new remark.
        assertEquals(1, post(server, "V3/GetContractApprovalInfo", "uid=1&aid=3").getAsJsonObject("ext").get("reApproval").getAsInt());
        JsonObject again = post(server, "V3/GetContractApprovalInfo", "uid=1&aid=4").getAsJsonObject("ext");
        assertEquals("单价已按市场价下调", again.get("remark").getAsString());
        assertEquals(0, again.get("state").getAsInt());
    }

    @Test
    public void anAttachmentIsDownloadedAndOpened() throws Exception {
        // Tapping the attachment row starts FileDownAty; storage permissions are granted before
        // that screen is built.
        DetailActivity detail = start(DetailActivity.class, intent(DetailActivity.class).putExtra("id", 1).putExtra("mType", 0));
        View files = detail.findViewById(R.id.fileListView);
        assertEquals("劳务分包合同.txt", rows(files, R.id.tv_name).get(0));
        clickRow(files, 0);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileDownAty down = start(FileDownAty.class, shadowOf(detail).getNextStartedActivity());
        // The download counts as done once FileDownAty starts another activity, the ACTION_VIEW
        // checked at the end.
        await(() -> shadowOf(down).peekNextStartedActivity() != null);
        assertEquals("下载完成", text(down, R.id.tv_down_state));
        File file = new File(down.getExternalFilesDir(null), "seed-1-contract.txt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("北山隧道劳务分包合同"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(down).getNextStartedActivity().getAction());
    }

    @Test
    public void listsByStateAndDateRangeAndOpensOne() {
        ContractKJActivity list = start(ContractKJActivity.class, intent(ContractKJActivity.class));
        // Picking state entry 2 filters the list to approved contracts, and entry 0 clears the
        // filter again.
        assertEquals(Arrays.asList("HT-OA-0101", "HT-OA-0102", "HT-OA-0103"), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        click(list, R.id.tv_state);
        pick(2);
        assertEquals(Collections.singletonList("审核通过"), rows(list.findViewById(R.id.list_view), R.id.tv_state));

        click(list, R.id.tv_state);
        pick(0);
        click(list, R.id.tv_date);
        Intent range = shadowOf(list).getNextStartedActivityForResult().intent;
        // The date range runs from three days ago to now and is fed back as the result of the
        // range screen.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -3);
        shadowOf(list).receiveResult(range, Activity.RESULT_OK,
                new Intent().putExtra("range_start_date", start.getTime()).putExtra("range_end_date", new Date()));
        settle();
        assertEquals(Collections.singletonList("HT-OA-0102"), rows(list.findViewById(R.id.list_view), R.id.tv_name));

        // Tapping a row starts the OA detail screen, which shows the other party and the step
        // still waiting.
        clickRow(list.findViewById(R.id.list_view), 0);
        ContractDetailKJActivity detail = start(ContractDetailKJActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("江城模板租赁公司", text(detail, R.id.tv_dfdwmc));
        assertEquals(Collections.singletonList("待部门领导审批"), rows(detail.findViewById(R.id.recycler_view), R.id.tv_wait_person));
    }

    @Test
    public void anOaContractOpensItsAttachment() {
        // The attachment row of OA contract 101 starts FileDownAty with a url ending in the file's
        // name.
        ContractDetailKJActivity detail = start(ContractDetailKJActivity.class, intent(ContractDetailKJActivity.class).putExtra("id", 101));
        clickRow(detail.findViewById(R.id.fileListView), 0);
        Intent down = shadowOf(detail).getNextStartedActivity();
        assertEquals(FileDownAty.class.getName(), down.getComponent().getClassName());
        assertTrue(down.getStringExtra("url").endsWith("seed-1-contract.txt"));
    }

    @Test
    public void withoutAnOaSignInTheScreenSignsInFirst() {
        // Without "oauserid" stored, the list stays empty until the confirm dialog is accepted.
        // That stores "oa-1" and loads the three contracts.
        PmApplication.getSpUtils().remove("oauserid");
        ContractKJActivity list = start(ContractKJActivity.class, intent(ContractKJActivity.class));
        assertEquals(Collections.emptyList(), rows(list.findViewById(R.id.list_view), R.id.tv_name));
        confirm();
        assertEquals("oa-1", PmApplication.getSpUtils().getString("oauserid"));
        assertEquals(3, rows(list.findViewById(R.id.list_view), R.id.tv_name).size());
    }
}
