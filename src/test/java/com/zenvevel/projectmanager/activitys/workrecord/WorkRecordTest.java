/*
 * Drives the construction-record screen of project 1 through Robolectric against a stub server.
 * Each test opens the record screen and may pick a day. It then taps into a report, write or share
 * screen and checks both the screen text and the server's tables. The follow and submit helpers
 * work as a pair: follow keeps the intent that opened a form in the opened field, and submit hands
 * the form's result code back to the record screen under that intent, so a form must be opened
 * with follow before submit is called on it. Server answers arrive asynchronously, so tests wait
 * with TestServer.await on conditions such as the share row being visible.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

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
import java.time.LocalDateTime;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A project's day of construction records: read, reported to, written, shared, deleted from. */
@RunWith(RobolectricTestRunner.class)
public class WorkRecordTest {

    /**
     * Fresh for each test; tests read and seed its progress and recordDiaries tables directly.
     */
    private StubServer server;
    private WorkRecordActivity record;
    /**
     * The intent captured by the last follow call; submit replays the form's result against it, so
     * it must belong to the form being submitted.
     */
    private Intent opened;

    /**
     * Every test gets a new stub server with user 1 signed in, and tearDown stops the server so no
     * table state leaks into the next test.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsTheChosenDay() {
        openRecord();
        // Before a day is picked, the tunnel add button shows and the record text is the empty
        // placeholder; once a day with tunnel rows loads, the button is expected to be gone.
        assertEquals(View.VISIBLE, record.findViewById(R.id.iv_add_tunnel).getVisibility());
        assertEquals("暂无相关记录", Ui.text(record, R.id.tv_case_record_content));
        pickDay(2025, 3, 10);
        // Waits for the new date header as well, since shown() alone may still hold from the first
        // load.
        TestServer.await(() -> shown() && Ui.text(record, R.id.tv_date).equals("2025年03月10日"));
        assertEquals("城北区", Ui.text(record, R.id.tv_address));
        assertEquals("8℃—18℃", Ui.text(record, R.id.tv_temperature));
        assertEquals("晴", Ui.text(record, R.id.tv_weather));
        assertEquals("北山隧道进口上导开挖3米，清水河桥1-1#墩柱浇筑完成。", Ui.text(record, R.id.tv_case_record_content));
        assertEquals("进口", row(R.id.recycler_view_tunnel, 0, R.id.tv_in_out));
        assertEquals("上导：日进尺3米，累计3米,里程YK1+203；", row(R.id.recycler_view_tunnel, 0, R.id.tv_sd));
        assertEquals("墩柱：1-1#完成；", row(R.id.recycler_view_bridge, 0, R.id.tv_dz));
        assertEquals("填方：K4+000-K4+500　320立方；", row(R.id.recycler_view_road, 0, R.id.tv_tf));
        assertEquals(View.GONE, record.findViewById(R.id.iv_add_tunnel).getVisibility());
    }

    @Test
    public void aDayBeforeTheProjectStartIsRefused() {
        openRecord();
        // The header date before the rejected pick, kept to prove that the refusal leaves it
        // unchanged.
        String today = Ui.text(record, R.id.tv_date);
        pickDay(2024, 12, 20);
        assertEquals("不能小于项目开工时间", ShadowToast.getTextOfLatestToast());
        assertEquals(today, Ui.text(record, R.id.tv_date));
    }

    @Test
    public void reportsTunnelProgress() {
        openRecord();
        WorkReportTunnelActivity report = follow(R.id.iv_add_tunnel, WorkReportTunnelActivity.class);
        RecyclerView rows = report.findViewById(R.id.recycler_list);
        // The tunnel faces come from the server, so the test waits for both rows and drains the
        // main looper before reading them.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        assertEquals("进口", row(report, R.id.recycler_list, 0, R.id.tv_name_top));
        assertEquals("1+203", row(report, R.id.recycler_list, 0, R.id.tv_front_sd));
        Ui.click(report, R.id.btn_submit);
        assertEquals("请至少填写一项完整信息", ShadowToast.getTextOfLatestToast());

        station(report, R.id.tv_back_sd, "230");
        // station enters 1+230 against the face's current front of 1+203, so the daily advance
        // shown is 230 - 203 = 27.0 metres.
        assertEquals("27.0米", row(report, R.id.recycler_list, 0, R.id.tv_distance_sd));
        Ui.click(report, R.id.btn_submit);
        // The 27-metre advance is rejected, and the message appears in the custom centred toast
        // that centreToast reads.
        assertEquals("进口\n\n上导数据有误", centreToast());

        station(report, R.id.tv_back_sd, "208");
        // Re-entering 1+208 gives 208 - 203 = 5.0 metres, which is accepted; on the record the
        // cumulative becomes 3 + 5 = 8 metres at station YK1+208.
        assertEquals("5.0米", row(report, R.id.recycler_list, 0, R.id.tv_distance_sd));
        submit(report);
        assertEquals("上导：日进尺5米，累计8米,里程YK1+208；", row(R.id.recycler_view_tunnel, 0, R.id.tv_sd));
        assertEquals("全断面：日进尺0米，累计0米,里程YK1+200；", row(R.id.recycler_view_tunnel, 0, R.id.tv_qdm));
    }

    @Test
    public void reportsBridgeProgress() {
        openRecord();
        WorkReportBridgeActivity report = follow(R.id.iv_add_bridge, WorkReportBridgeActivity.class);
        TestServer.await(() -> !Ui.text(report, R.id.tv_top_name).isEmpty());
        assertEquals("清水河桥", Ui.text(report, R.id.tv_top_name));
        Ui.click(report, R.id.btn_submit);
        assertEquals("请至少填写一项完整信息", ShadowToast.getTextOfLatestToast());
        // The pile-foundation row opens a code picker whose list is fetched, so popup retries the
        // tap until a new window appears; the picker is expected to hold 4 codes.
        RecyclerView codes = popup(() -> rowView(report, R.id.rv_zj, 0, R.id.tv_content).performClick()).findViewById(R.id.rv_bridge);
        assertEquals(4, codes.getAdapter().getItemCount());
        // Position 1 is the second code, which the row then shows as 0-2.
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0-2", row(report, R.id.rv_zj, 0, R.id.tv_content));
        Ui.type(report, R.id.edit_remark, "0#台桩基成孔");
        submit(report);
        assertEquals("桩基：0-2#完成；", row(R.id.recycler_view_bridge, 0, R.id.tv_zj));
        assertEquals("0#台桩基成孔", row(R.id.recycler_view_bridge, 0, R.id.tv_remark));
    }

    @Test
    public void reportsRoadProgressWithItsVolume() {
        openRecord();
        WorkReportRoadActivity report = follow(R.id.iv_add_road, WorkReportRoadActivity.class);
        RecyclerView codes = popup(() -> rowView(report, R.id.rv_tf, 0, R.id.ll_item).performClick()).findViewById(R.id.rv_bridge);
        assertEquals(2, codes.getAdapter().getItemCount());
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The row count before the incomplete submission, kept to prove that no request reaches
        // the server while the volume is missing.
        int reports = server.table("progress").size();
        Ui.click(report, R.id.btn_submit);
        assertEquals("请将消息填写完整", ShadowToast.getTextOfLatestToast());
        assertEquals(reports, server.table("progress").size());
        ((TextView) rowView(report, R.id.rv_tf, 0, R.id.edit_count)).setText("150");
        // With 150 typed into the row's volume field the form submits, and the record shows the
        // chosen code with the volume appended.
        submit(report);
        assertEquals("填方：K4+500-K5+000　150立方；", row(R.id.recycler_view_road, 0, R.id.tv_tf));
    }

    @Test
    public void theCutRowPicksFromTheCutCodes() {
        openRecord();
        WorkReportRoadActivity report = follow(R.id.iv_add_road, WorkReportRoadActivity.class);
        RecyclerView fill = popup(() -> rowView(report, R.id.rv_tf, 0, R.id.ll_item).performClick()).findViewById(R.id.rv_bridge);
        fill.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picker is the same popup for both lists, shown again from a cut row.
        rowView(report, R.id.rv_wf, 0, R.id.ll_item).performClick();
        ShadowLooper.idleMainLooper();
        // popup() waits for a different PopupWindow object, and a reshown window is not one, so
        // here the content is fetched and laid out by hand.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Uses the same 480 by 800 layout as popup(), so the cut list's view holders exist before
        // position 0 is tapped.
        pop.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pop.layout(0, 0, 480, 800);
        ((RecyclerView) pop.findViewById(R.id.rv_bridge)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Picking a cut code leaves the fill row's earlier choice intact; position 0 of the cut
        // list is K5+000-K5+500.
        assertEquals("K4+500-K5+000", row(report, R.id.rv_tf, 0, R.id.tv_content));
        assertEquals("K5+000-K5+500", row(report, R.id.rv_wf, 0, R.id.tv_content));
    }

    @Test
    public void writesAndEditsTheRecordWithAnImage() throws Exception {
        openRecord();
        WorkWriteActivity write = follow(R.id.iv_add_case_record, WorkWriteActivity.class);
        Ui.click(write, R.id.btn_submit);
        // An empty write form gets past the confirmation dialog and is then refused with a toast.
        Ui.press("确定");
        assertEquals("请至少提交一项内容", ShadowToast.getTextOfLatestToast());
        Ui.type(write, R.id.edit_case_record, "K4+500至K5+000段填方150立方");
        Ui.type(write, R.id.edit_case_quality, "压实度检测合格");
        rowView(write, R.id.recycler_image, 0, R.id.iv_image).performClick();
        // The image tile starts the gallery for a result; the captured intent lets receiveResult
        // route the pick back to that same request.
        Intent gallery = shadowOf(write).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // A four-byte file in the cache directory is returned as the picked image under the result
        // extra.
        shadowOf(write).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // One picked image yields two items in the image list.
        assertEquals(2, ((RecyclerView) write.findViewById(R.id.recycler_image)).getAdapter().getItemCount());
        submit(write);
        assertEquals("K4+500至K5+000段填方150立方", Ui.text(record, R.id.tv_case_record_content));
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.recycler_view_image)).getAdapter().getItemCount());
        // The new diary is the second row of recordDiaries, so one row is expected to exist before
        // it; its gtime must equal reportDay(), and it carries one picture.
        JsonObject diary = server.table("recordDiaries").get(1).getAsJsonObject();
        assertEquals(reportDay(), diary.get("gtime").getAsString());
        assertEquals(1, diary.getAsJsonArray("picture").size());

        // Reopening the write screen loads the saved diary. Submitting an edit keeps recordDiaries
        // at two rows, so the edit updates that row rather than adding one.
        WorkWriteActivity edit = follow(R.id.iv_add_case_record, WorkWriteActivity.class);
        assertEquals("压实度检测合格", Ui.text(edit, R.id.edit_case_quality));
        Ui.type(edit, R.id.edit_case_quality, "压实度抽检3处均合格");
        submit(edit);
        assertEquals("压实度抽检3处均合格", Ui.text(record, R.id.tv_case_quality_content));
        assertEquals(2, server.table("recordDiaries").size());
    }

    @Test
    public void deletesAReportOfTheDay() {
        // Seeds a type 3 report for user 1 dated reportDay(), which the record opened next shows
        // as the first road row with 80 cubic metres.
        server.table("progress").add(JsonParser.parseString("{\"id\": 9, \"pid\": \"1\", \"gtime\": \"" + reportDay()
                + "\", \"type\": 3, \"uid\": 1, \"cid\": 13, \"remark\": \"\", \"wf\": [{\"bhdata\": \"K5+000-K5+500\", \"num\": \"80\"}]}"));
        openRecord();
        assertEquals("挖方：K5+000-K5+500　80立方；", row(R.id.recycler_view_road, 0, R.id.tv_wf));
        rowView(record, R.id.recycler_view_road, 0, R.id.iv_delete).performClick();
        Ui.press("确定");
        // Waits for both the success toast and the reload, since the list refreshes after the
        // server confirms.
        TestServer.await(() -> "日志删除成功".equals(ShadowToast.getTextOfLatestToast()) && shown());
        assertEquals(0, ((RecyclerView) record.findViewById(R.id.recycler_view_road)).getAdapter().getItemCount());
        // After the deletion the progress table is expected to hold 3 rows.
        assertEquals(3, server.table("progress").size());
    }

    @Test
    public void sharesTheEditedText() {
        openRecord();
        pickDay(2025, 3, 10);
        TestServer.await(() -> shown() && Ui.text(record, R.id.tv_date).equals("2025年03月10日"));
        WorkShareActivity share = follow(R.id.rl_share, WorkShareActivity.class);
        String text = Ui.text(share, R.id.edit_content);
        // The share text starts with the project name passed by openRecord and the date. Each
        // group's name and lines follow, including the bridge remark.
        assertEquals("城北快速路\n2025年03月10日\n\n进口\n上导：日进尺3米，累计3米,里程YK1+203；\n\n清水河桥\n墩柱：1-1#完成；\n"
                + "备注：墩柱养护中\n\nK4-K9路基\n填方：K4+000-K4+500　320立方；", text);
        Ui.type(share, R.id.edit_content, text + "\n今日无安全事故");
        // Only a QQ package is installed and the storage, location and phone permissions are
        // granted; the WeChat entry is then expected to be hidden.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.click(share, R.id.btn_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.share_wx).getVisibility());
        Ui.click(dialog.findViewById(R.id.share_qq), R.id.share_qq);
        // The started activity carries the real share intent in EXTRA_INTENT, and its text is the
        // edited content rather than the generated text.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text + "\n今日无安全事故", sent.getStringExtra(Intent.EXTRA_TEXT));
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text + "\n今日无安全事故", clipboard.getText().toString());
    }

    @Test
    public void aDayWithoutReportsIsNotShared() {
        openRecord();
        WorkShareActivity share = follow(R.id.rl_share, WorkShareActivity.class);
        Ui.click(share, R.id.btn_share);
        // With no reports on the current day, sharing stops at a centred toast and starts nothing.
        assertEquals("当天还没有上报", centreToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void aUserWithoutTheRightCannotReport() {
        // userAuth 5 is stored before openRecord so that the record screen sees it.
        PmApplication.getSpUtils().putInt("userAuth", 5);
        openRecord();
        assertEquals(View.GONE, record.findViewById(R.id.iv_add_road).getVisibility());
        // Starts the report screen directly with the extras a road add passes, to check that
        // submission itself enforces the right and not only the hidden button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkReportRoadActivity.class)
                .putExtra("pid", "1").putExtra("type", 3).putExtra("flag", "add");
        WorkReportRoadActivity report = Robolectric.buildActivity(WorkReportRoadActivity.class, intent).setup().get();
        Ui.click(report, R.id.btn_submit);
        assertEquals("您没有上报权限！", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }

    private void openRecord() {
        // The time extra is the project start that the earlier-day check compares with; the name
        // becomes the share text's first line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkRecordActivity.class)
                .putExtra("pid", "1").putExtra("pname", "城北快速路").putExtra("time", 1735689600L);
        record = Robolectric.buildActivity(WorkRecordActivity.class, intent).setup().get();
        // setup() only creates the screen; the record then loads from the server, so tests
        // continue once shown() holds.
        TestServer.await(this::shown);
    }

    /**
     * The share row becoming visible is taken as the sign that a day's record has finished
     * loading.
     */
    private boolean shown() {
        return record.findViewById(R.id.rl_share).getVisibility() == View.VISIBLE;
    }

    /** Taps the record screen's view and starts the screen it opens with the intent it passes. */
    private <T extends Activity> T follow(int id, Class<T> screen) {
        Ui.click(record, id);
        // Builds the target screen from the intent the tap started, so the screen gets exactly the
        // extras the record passed.
        opened = shadowOf(record).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** Confirms the form's submission and hands its result back to the record screen. */
    private void submit(Activity form) {
        Ui.click(form, R.id.btn_submit);
        Ui.press("确定");
        // The form finishes only after the server answers, so its result code is read after that.
        TestServer.await(form::isFinishing);
        // Only the result code is handed back, with no data intent.
        shadowOf(record).receiveResult(opened, shadowOf(form).getResultCode(), null);
        TestServer.await(this::shown);
    }

    /**
     * Wheel indexes are offsets: 2025, 3, 10 selects year item 125, month item 2 and day item 9
     * before the finish tap.
     */
    private void pickDay(int year, int month, int day) {
        Ui.click(record, R.id.iv_toolbar_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_year)).setCurrentItem(year - 1900);
        ((LoopView) dialog.findViewById(R.id.loop_month)).setCurrentItem(month - 1);
        ((LoopView) dialog.findViewById(R.id.loop_day)).setCurrentItem(day - 1);
        Ui.click(dialog.findViewById(R.id.tx_finish), R.id.tx_finish);
    }

    /** Enters 1+metres as the station of the first tunnel face's field. */
    private static void station(Activity report, int field, String metres) {
        // The start part is always 1, so "230" means 1+230; the looper is idled so the popup
        // window exists before it is read.
        rowView(report, R.id.recycler_list, 0, field).performClick();
        ShadowLooper.idleMainLooper();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.edit_start)).setText("1");
        ((TextView) pop.findViewById(R.id.edit_end)).setText(metres);
        Ui.click(pop, R.id.tv_save);
    }

    /** Taps until the tap opens a popup (its list may still be on the way) and lays it out. */
    private static View popup(Runnable tap) {
        // The popup present before any tap, so that a newly opened window can be told apart from
        // the old one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each attempt taps again and drains the main looper, since early taps may land before the
        // list data arrives.
        TestServer.await(() -> {
            tap.run();
            ShadowLooper.idleMainLooper();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
        });
        View view = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Laying out at a fixed 480 by 800 lets the RecyclerView create view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    private static String centreToast() {
        // Centred messages use a custom toast view, so the text is read from its tv_tip_toast
        // field.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip_toast)).getText().toString();
    }

    private static String reportDay() {
        // The date twelve hours before now: at 09:00 it is the previous date, and at 15:00 it is
        // today.
        return LocalDateTime.now().minusHours(12).toLocalDate().toString();
    }

    private String row(int list, int position, int id) {
        return row(record, list, position, id);
    }

    private static String row(Activity activity, int list, int position, int id) {
        return ((TextView) rowView(activity, list, position, id)).getText().toString();
    }

    private static View rowView(Activity activity, int list, int position, int id) {
        // Needs a bound holder at that position; otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
