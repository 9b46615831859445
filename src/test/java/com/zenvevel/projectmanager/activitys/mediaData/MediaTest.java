/*
 * Exercises the media records screens against a stub server: the shared list and the user's own
 * list on HomeActivity's two pages, the add form and the detail screen. setUp inserts one record
 * dated today from another user, so the default range shows it only in the shared list. The
 * helpers page, list, await, themes and row reach into home.fragments by index, with 0 for
 * everyone's records and 1 for mine. The tests then change filters, submit forms and long-press
 * rows. Each one checks the visible lists and the rows in the server's media table.
 */
package com.zenvevel.projectmanager.activitys.mediaData;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaListEntity;
import com.zenvevel.projectmanager.myView.SRecyclerView;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The media records: everyone's and mine, filtered and shown two ways, added, shown and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    private StubServer server;
    /**
     * Host activity; its fragments list and viewPager are read directly by the helpers.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        // The record is dated today at 08:00 and owned by uid 2, so the default range lists it for
        // everyone. "My" list for signed-in user 1 stays empty.
        JsonObject today = new JsonObject();
        today.addProperty("id", 3);
        today.addProperty("uid", 2);
        today.addProperty("pid", "1");
        today.addProperty("theme", "清水河桥墩身浇筑");
        // Only the date part is formatted from now; the time of day is the fixed text 08:00:00.
        today.addProperty("put_time", new SimpleDateFormat("yyyy-MM-dd 08:00:00", Locale.CHINA).format(new Date()));
        today.addProperty("type", 1);
        today.addProperty("remark", "");
        today.addProperty("video", "");
        today.add("picture", new JsonArray());
        server.table("media").add(today);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both pages load on creation, and each is awaited so that tests start from settled lists.
        await(0);
        await(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View page(int index) {
        return home.fragments.get(index).getView();
    }

    private SRecyclerView list(int index) {
        return page(index).findViewById(R.id.list_view);
    }

    /**
     * Pending main-looper tasks run first, so a refresh posted by the last action has started
     * before isRefreshing is polled. Otherwise the wait could return before the load begins.
     */
    private void await(int index) {
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> !list(index).isRefreshing());
    }

    /**
     * The list of themes is compared through List.toString, for example "[主桥桩基验收, 北山隧道进洞]", which
     * makes order and count part of each check.
     */
    private List<String> themes(int index) {
        List<String> themes = new ArrayList<>();
        for (Object row : list(index).getAdapter().getData()) {
            themes.add(((MediaListEntity) row).getTheme());
        }
        return themes;
    }

    /**
     * The looper is idled so the list lays out and binds holders. Without that,
     * findViewHolderForAdapterPosition can return null for a row not yet bound.
     */
    private View row(int index, int position) {
        RecyclerView rows = list(index).getRecyclerView();
        ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsEveryonesAndMyRecordsByDateTypeAndProject() throws Exception {
        assertEquals("[清水河桥墩身浇筑]", themes(0).toString());
        assertEquals("[]", themes(1).toString());
        // Only "my" page offers the add button (see the VISIBLE check further down).
        assertEquals(View.GONE, page(0).findViewById(R.id.btn_add).getVisibility());

        Ui.click(page(0), R.id.btn_date);
        Ui.pickRange(home, "2025-03-01", "2025-03-31");
        await(0);
        // The range label joins start and end with " 至 ".
        assertEquals("2025-03-01 至 2025-03-31", Ui.text(page(0), R.id.tv_time));
        assertEquals("[主桥桩基验收, 北山隧道进洞]", themes(0).toString());
        assertEquals("张建国", Ui.text(row(0, 1), R.id.tv_name));
        assertEquals("城北快速路", Ui.text(row(0, 1), R.id.tv_bd));

        Ui.click(page(0), R.id.tv_type);
        // Type position 2 keeps one of the two March records; position 0 below lifts the type
        // filter again before the project filter is applied.
        Ui.pick(2);
        await(0);
        assertEquals("[主桥桩基验收]", themes(0).toString());
        Ui.click(page(0), R.id.tv_type);
        Ui.pick(0);
        await(0);
        Ui.click(page(0), R.id.tv_project);
        Ui.pick(1);
        await(0);
        assertEquals("城北快速路", Ui.text(page(0), R.id.tv_project));
        assertEquals("[北山隧道进洞]", themes(0).toString());

        // The mode button switches the list layout; rows then use view type 1 and the time column
        // shows only the date.
        Ui.click(home, R.id.btn_mode);
        assertEquals(1, list(0).getAdapter().getItemViewType(0));
        assertEquals("2025-03-10", Ui.text(row(0, 0), R.id.tv_time));

        Ui.click(home, R.id.btnMine);
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.btn_add).getVisibility());
        Ui.click(page(1), R.id.btn_date);
        Ui.pickRange(home, "2025-03-01", "2025-03-31");
        await(1);
        assertEquals("[北山隧道进洞]", themes(1).toString());
    }

    /**
     * Goes to "my" page, taps add, and builds the form from the intent that HomeActivity started
     * for a result.
     */
    private AddMediaActivity addForm() {
        Ui.click(home, R.id.btnMine);
        Ui.click(page(1), R.id.btn_add);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddMediaActivity.class, intent).setup().get();
    }

    /**
     * Every submit is followed by the confirmation dialog's confirm button.
     */
    private void submit(Activity form) {
        Ui.click(form, R.id.btn_submit);
        Ui.press("确定");
    }

    @Test
    public void addsARecordWithPicturesThatThenShowsInMyList() throws Exception {
        AddMediaActivity form = addForm();
        assertEquals("新增影像资料", Ui.text(form, R.id.tool_title));
        Ui.click(form, R.id.tv_prj);
        Ui.pick(0);
        assertEquals("城北快速路", Ui.text(form, R.id.tv_prj));
        Ui.type(form, R.id.tv_zt, "K3桥台施工");
        Ui.click(form, R.id.tv_time);
        // Accepts the time dialog's default value, then idles the looper so the chosen time
        // reaches the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        ShadowLooper.idleMainLooper();
        // The second radio button sets the record type to 2, as checked on the saved row.
        form.findViewById(R.id.rb2).performClick();
        Ui.type(form, R.id.tv_bz, "桥台钢筋绑扎");

        submit(form);
        // A record with no picture or video is refused before any request.
        assertEquals("请上传视频或者图片", ShadowToast.getTextOfLatestToast());

        // A small real file in the cache dir stands for the picked photo, because the form passes
        // its path on to the upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qt1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        ((GridView) form.findViewById(R.id.image_picker)).getChildAt(0).findViewById(R.id.img).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        submit(form);
        // The success dialog appears only after the upload answer, so the test waits for its close
        // button. Closing it finishes the form.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.isFinishing());

        // The table held three rows before the submit, so the new record is the one at index 3.
        JsonObject added = server.table("media").get(3).getAsJsonObject();
        assertEquals("K3桥台施工", added.get("theme").getAsString());
        assertEquals("1", added.get("pid").getAsString());
        assertEquals(1, added.get("uid").getAsInt());
        assertEquals(2, added.get("type").getAsInt());
        // Seconds are always :00, because only a minute is chosen in the time dialog.
        assertTrue(added.get("put_time").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        assertTrue(added.getAsJsonArray("picture").get(0).getAsString().endsWith("qt1.jpg"));
        await(1);
        // The new record appears on "my" list after that page's reload.
        assertEquals("[K3桥台施工]", themes(1).toString());
    }

    @Test
    public void aRecordNeedsAProjectFirst() {
        AddMediaActivity form = addForm();
        Ui.type(form, R.id.tv_zt, "K3桥台施工");
        submit(form);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        // The table still has three rows, so nothing was sent without a project.
        assertEquals(3, server.table("media").size());
    }

    @Test
    public void opensARecordsDetailAndDeletesMineOnly() throws Exception {
        Ui.click(page(0), R.id.btn_date);
        Ui.pickRange(home, "2025-03-01", "2025-03-31");
        await(0);
        row(0, 0).performClick();
        MediaDetailActivity detail = Robolectric.buildActivity(MediaDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The detail screen loads its record after it opens, so fields are read only once the
        // theme text is set.
        TestServer.await(() -> !Ui.text(detail, R.id.tv_zt).isEmpty());
        assertEquals("主桥桩基验收", Ui.text(detail, R.id.tv_zt));
        assertEquals("滨江大桥", Ui.text(detail, R.id.tv_prj));
        assertEquals("李明", Ui.text(detail, R.id.tv_scz));
        assertEquals("质量安全", Ui.text(detail, R.id.tv_yxlx));
        assertEquals("桩基检测合格", Ui.text(detail, R.id.tv_bz));

        // Row 0 belongs to another uploader, so after confirming the delete the server refuses it
        // and the row count stays the same.
        row(0, 0).performLongClick();
        Ui.press("确定");
        TestServer.await(() -> "只能删除自己上传的影像资料".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, server.table("media").size());

        // Row 1 is the signed-in user's own record; deleting it removes it from both the list and
        // the table.
        row(0, 1).performLongClick();
        Ui.press("确定");
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[主桥桩基验收]", themes(0).toString());
        assertEquals(2, server.table("media").size());
    }
}
