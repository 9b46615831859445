/*
 * Robolectric tests drive the institution screens as uid 1. The main screen has two list pages,
 * and setUp waits for both to load. addForm opens the publishing form from page 1, and search
 * filters page 0 by keyword. One test runs the full path: publish a rule with a file and readers,
 * find it, open it (recording a view), comment on it and download its file. The others check that
 * the screens refuse missing fields, empty comments and deleting someone else's rule. All three
 * read the server's "institutions" table to confirm what was or was not stored.
 */
package com.zenvevel.projectmanager.activitys.institution;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.contract.FileDownAty;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.voting.VotingTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Institutions: published with a file for chosen readers, found, opened, commented on, downloaded. */
@RunWith(RobolectricTestRunner.class)
public class InstitutionTest {

    private StubServer server;
    /**
     * Built in setUp and shared by the helpers, which switch its pages and read its lists.
     */
    private InstitutionAty rules;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        rules = Robolectric.buildActivity(InstitutionAty.class).setup().get();
        // Both pages load from the server; waiting for each keeps later row reads from racing the
        // first load.
        Ui.awaitList(rules, 0);
        Ui.awaitList(rules, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the server table directly. The table starts with two rows, as the last test shows, so
     * index 2 is the rule a test publishes.
     */
    private JsonObject rule(int index) {
        return server.table("institutions").get(index).getAsJsonObject();
    }

    /**
     * On page 0, btn_operate opens the search bar. The keyword is typed, and the IME search action
     * sends the query. The helper then waits for page 0 to reload.
     */
    private void search(String keyword) {
        Ui.click(rules, R.id.btn_operate);
        assertEquals(View.VISIBLE, rules.findViewById(R.id.layout_search).getVisibility());
        Ui.type(rules, R.id.et_keyword, keyword);
        ((EditText) rules.findViewById(R.id.et_keyword)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.awaitList(rules, 0);
    }

    /**
     * On page 1 the same btn_operate button starts the add screen instead. The requested intent is
     * turned into a running activity.
     */
    private AddInstitutionAty addForm() {
        rules.viewPager.setCurrentItem(1);
        Ui.click(rules, R.id.btn_operate);
        return Robolectric.buildActivity(AddInstitutionAty.class, shadowOf(rules).getNextStartedActivity()).setup().get();
    }

    @Test
    public void publishesWithAFileThenFindsOpensCommentsAndDownloads() throws Exception {
        AddInstitutionAty form = addForm();
        assertEquals("发布制度", Ui.text(form, R.id.tv_title));
        Ui.type(form, R.id.et_institution_name, "临时用电管理办法");
        Ui.click(form, R.id.tv_resource);
        // Picks the third option of the source chooser; the server later stores it as the rule's
        // source.
        Ui.pick(2);
        Ui.type(form, R.id.et_institution_type, "安全管理");
        Ui.click(form, R.id.tv_person);
        // Uses the group picker from the voting tests. It chooses readers that the server stores
        // as notifyUid [1,2,3].
        VotingTest.pickFirstGroup(form);
        Ui.click(form, R.id.upload_file);
        // A real file with a PDF header is written to the cache directory, so the form has an
        // existing path to show and upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ydgl.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        // The file chooser is answered by hand: the path goes back in the "file" extra as an OK
        // result for the started request.
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("file", file.getPath()));
        assertEquals("ydgl.pdf", Ui.text(form, R.id.tv_file_name));
        Ui.click(form, R.id.btn_submit);
        // Submitting shows a dialog once the server has answered; closing it and idling the looper
        // lets the form finish.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.isFinishing());
        JsonObject added = rule(2);
        assertEquals("安全质量部", added.get("source").getAsString());
        assertEquals("ydgl.pdf", added.get("fileName").getAsString());
        assertEquals("[1,2,3]", added.get("notifyUid").toString());
        // Page 1 reloads after publishing, and the new rule appears in its first row.
        Ui.awaitList(rules, 1);
        assertEquals("临时用电管理办法", Ui.text(Ui.row(Ui.list(rules, 1).getRecyclerView(), 0), R.id.tv_item_title));

        rules.viewPager.setCurrentItem(0);
        // The keyword matches only the new rule, so page 0 holds exactly one item, whose content
        // line names its publisher.
        search("临时用电");
        assertEquals(1, Ui.list(rules, 0).getAdapter().getData().size());
        assertEquals("张建国", Ui.text(Ui.row(Ui.list(rules, 0).getRecyclerView(), 0), R.id.tv_item_content));
        Ui.row(Ui.list(rules, 0).getRecyclerView(), 0).performClick();
        InstitutionDetailAty detail = Robolectric.buildActivity(InstitutionDetailAty.class,
                shadowOf(rules).getNextStartedActivity()).setup().get();
        // The detail fields are filled from the server, so the test waits for a non-empty title
        // before reading the others.
        TestServer.await(() -> !Ui.text(detail, R.id.tv_name).isEmpty());
        assertEquals("安全管理", Ui.text(detail, R.id.tv_type));
        assertEquals("ydgl.pdf", Ui.text(detail, R.id.tv_file_name));
        assertEquals("(共0条)", Ui.text(detail, R.id.tv_comment_number));
        // Opening the detail records uid 1 as a viewer on the server.
        assertEquals("[1]", rule(2).get("seen").toString());

        Ui.type(detail, R.id.et_comment, "已组织班组学习");
        Ui.click(detail, R.id.btn_send);
        // The comment count going from 0 to 1 shows the comment was stored and the list reloaded.
        // The input is also cleared and the comment is shown first.
        TestServer.await(() -> "(共1条)".equals(Ui.text(detail, R.id.tv_comment_number)));
        assertEquals("已成功提交评论", ShadowToast.getTextOfLatestToast());
        assertEquals("", Ui.text(detail, R.id.et_comment));
        assertEquals("已组织班组学习", Ui.text(Ui.row(detail.findViewById(R.id.list_view), 0), R.id.tv_comment_content));

        // Storage permissions are granted before the file is tapped, so the download screen is not
        // held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(detail, R.id.tv_file_name);
        FileDownAty down = Robolectric.buildActivity(FileDownAty.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Both the screen's finished state and the server's download record for uid 1 must appear.
        TestServer.await(() -> "下载完成".equals(Ui.text(down, R.id.tv_down_state)));
        TestServer.await(() -> rule(2).get("downloads").toString().equals("[1]"));
    }

    @Test
    public void refusesAnEmptyCommentAndDeletingOthersInstitutions() throws Exception {
        // The calendar range of March 2025 narrows page 0 to a single seeded rule.
        Ui.click(Ui.page(rules, 0), R.id.btn_calendar);
        Ui.pickRange(rules, "2025-03-01", "2025-03-31");
        Ui.awaitList(rules, 0);
        assertEquals(1, Ui.list(rules, 0).getAdapter().getData().size());
        // A long press asks to delete; the toast refuses because the rule is not uid 1's to
        // delete.
        Ui.row(Ui.list(rules, 0).getRecyclerView(), 0).performLongClick();
        assertEquals("没有删除权限，不能删除", ShadowToast.getTextOfLatestToast());

        Ui.row(Ui.list(rules, 0).getRecyclerView(), 0).performClick();
        InstitutionDetailAty detail = Robolectric.buildActivity(InstitutionDetailAty.class,
                shadowOf(rules).getNextStartedActivity()).setup().get();
        TestServer.await(() -> !Ui.text(detail, R.id.tv_name).isEmpty());
        assertEquals("安全生产责任制度", Ui.text(detail, R.id.tv_name));
        // This rule has no file, so the file row is hidden; it already has one comment.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_file).getVisibility());
        assertEquals("(共1条)", Ui.text(detail, R.id.tv_comment_number));
        Ui.click(detail, R.id.btn_send);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Sending with an empty input only shows a toast; the server still holds one comment.
        assertEquals(1, rule(0).getAsJsonArray("comments").size());
    }

    @Test
    public void refusesPublishingWithoutSourceOrReaders() {
        AddInstitutionAty form = addForm();
        Ui.type(form, R.id.et_institution_name, "夜间施工管理规定");
        Ui.click(form, R.id.btn_submit);
        assertEquals("请选择制度来源", ShadowToast.getTextOfLatestToast());
        Ui.click(form, R.id.tv_resource);
        Ui.pick(0);
        Ui.type(form, R.id.et_institution_type, "施工管理");
        Ui.click(form, R.id.btn_submit);
        assertEquals("请选择查看人员", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("institutions").size());
    }
}
