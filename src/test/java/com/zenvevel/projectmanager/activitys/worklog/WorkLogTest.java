/*
 * Exercises the construction-log screens with Robolectric against a stub server that is started
 * for each test and signed in as user 2. Each test builds an activity from an Intent, drives its
 * views, and passes child-screen results back by hand with receiveResult. It uses TestServer.await
 * wherever a server response must arrive before asserting. reportRoad chains pickUnit, pickCode
 * and pickFrom to fill the progress-report form, and finishWithResult submits a log and delivers
 * result code 102 to the log screen. Those results feed the later assertions on the log screen.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.worklog.entity.LuJiEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.QiaoLiangEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The construction log of project 1 (started 2025-03-10, one log on 2025-03-12) against the
 * stand-in server, signed in as user 2 (李明), who may report.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkLogTest {

    /**
     * The project start day at local midnight, as epoch seconds. openLog passes it as the "time"
     * extra, so strip position 0 is this day and position 2 is two days later, the day with the
     * stub log.
     */
    private static final long START = LocalDate.of(2025, 3, 10).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();

    /**
     * Created in setUp and stopped in tearDown, so logs added by one test never reach the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Every request made by the screens below runs as user 2;
        // aLogNeedsTheWeatherAndTheRightToReport lowers this user's "userAuth" to show the
        // refusal.
        TestServer.signIn(2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsOneDaysLogAndSwitchesDaysOnTheStrip() {
        WorkLogActivity log = openLog();
        // The day shown on open has no log, so the state layout shows the empty text and the add
        // button stays visible.
        TestServer.await(() -> shows(log.stateLayout, "暂无数据"));
        assertEquals(View.VISIBLE, log.tvAdd.getVisibility());

        // Position 2 is START plus two days. Its log fills the header, and because a log exists
        // the add button is hidden.
        day(log, 2).performClick();
        TestServer.await(() -> "北山隧道进口上导掘进6米".equals(log.productTv.getText().toString()));
        assertEquals("2025.03.12", log.timeTv.getText().toString());
        assertEquals("晴", log.weatherTv.getText().toString());
        // The temperature is shown as low, then an em dash, then high, each value followed by ℃.
        assertEquals("8℃—17℃", log.temperatureTv.getText().toString());
        assertEquals("记录人：李明", log.recorderTv.getText().toString());
        assertEquals(View.GONE, log.tvAdd.getVisibility());
        // The records below the header load by a separate request, so they are awaited on their
        // own after the header text.
        TestServer.await(() -> shows(log.frameLayout, "北山隧道-进口"));
        assertTrue(shows(log.frameLayout, "YK1200-YK1206"));

        // The strip's last position is another day without a log, which brings back the empty
        // state and the add button.
        day(log, log.rvDate.getAdapter().getItemCount() - 1).performClick();
        TestServer.await(() -> shows(log.stateLayout, "暂无数据"));
        assertEquals(View.VISIBLE, log.tvAdd.getVisibility());
    }

    @Test
    public void addsALogWithARecordAndAPhotoThenEditsIt() throws Exception {
        WorkLogActivity log = openLog();
        TestServer.await(() -> shows(log.stateLayout, "暂无数据"));
        log.tvAdd.performClick();
        // The add button starts SubmitWorkLogActivity; its Intent is reused below so that
        // receiveResult can match the request.
        Intent addIntent = shadowOf(log).getNextStartedActivity();
        SubmitWorkLogActivity add = Robolectric.buildActivity(SubmitWorkLogActivity.class, addIntent).setup().get();
        // Without a weather value, submitting is refused with a toast, as
        // aLogNeedsTheWeatherAndTheRightToReport checks.
        add.setWeather(forecast());
        add.produceLog.setText("K4+000-K4+500填方350立方");
        add.echnologyLog.setText("压实度检测合格");
        add.rbSafeYes.setChecked(true);

        // The path handed back from the picker must name a real image, so the app logo is copied
        // there first.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/site.png");
        photo.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/res/mipmap/logo.png"), photo.toPath());
        // Until a photo is chosen, the grid holds a single cell; tapping its image starts the
        // picker.
        TestServer.await(() -> add.mRecyclerView.getChildCount() == 1);
        add.mRecyclerView.getChildAt(0).findViewById(R.id.item_image).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The picker's result carries the chosen paths as a string list under "result"; here there
        // is one path, so one photo is attached.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        add.btnReport.performClick();
        Intent reportIntent = shadowOf(add).getNextStartedActivity();
        // reportRoad fills the report screen with a fill quantity of 350 and confirms it, which
        // finishes that screen with RESULT_CODE.
        ProgressReportActivity report = reportRoad(reportIntent, "350");
        assertEquals(ProgressReportActivity.RESULT_CODE, shadowOf(report).getResultCode());
        shadowOf(add).receiveResult(reportIntent, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        // The code "4+000-4+500" comes back listed as "ZK4+000—ZK4+500" with the quantity as the
        // float 350.0.
        TestServer.await(() -> shows(add.reportRecordRecyclerView, "ZK4+000—ZK4+500(350.0立方)"));

        finishWithResult(add, log, addIntent);
        TestServer.await(() -> "K4+000-K4+500填方350立方".equals(log.productTv.getText().toString()));
        // The forecast's day weather "多云转晴" is shown as "晴". Direction "东南" and power "3" combine
        // into "东南风3级".
        assertEquals("晴", log.weatherTv.getText().toString());
        assertEquals("东南风3级", log.windTv.getText().toString());
        // One attached photo makes the first thumbnail visible and leaves the second INVISIBLE.
        assertEquals(View.VISIBLE, log.imageLog1.getVisibility());
        assertEquals(View.INVISIBLE, log.imageLog2.getVisibility());
        // The indicator switches the record frame to road records, where code and quantity are
        // separated by a full-width space.
        log.tvIndicatorLj.performClick();
        TestServer.await(() -> shows(log.frameLayout, "ZK4+000-ZK4+500　350.0立方"));

        // The modify button reopens the submit screen with the saved log loaded, its button now
        // reading "确认修改".
        log.btnModifyRecord.performClick();
        Intent editIntent = shadowOf(log).getNextStartedActivity();
        SubmitWorkLogActivity edit = Robolectric.buildActivity(SubmitWorkLogActivity.class, editIntent).setup().get();
        assertEquals("确认修改", edit.submitBtn.getText().toString());
        assertEquals("K4+000-K4+500填方350立方", edit.produceLog.getText().toString());
        TestServer.await(() -> shows(edit.reportRecordRecyclerView, "ZK4+000—ZK4+500(350.0立方)"));
        // Only the production text changes, so after saving, the road record must still read
        // 350.0.
        edit.produceLog.setText("K4+000-K4+500填方380立方");
        finishWithResult(edit, log, editIntent);
        TestServer.await(() -> "K4+000-K4+500填方380立方".equals(log.productTv.getText().toString()));
        // rbSafeYes, checked when the log was added, comes back from the server and is shown as
        // "有".
        assertEquals("有", log.emergencyTv.getText().toString());
        assertEquals(View.VISIBLE, log.imageLog1.getVisibility());
        log.tvIndicatorLj.performClick();
        TestServer.await(() -> shows(log.frameLayout, "ZK4+000-ZK4+500　350.0立方"));
    }

    @Test
    public void reportsProgressOfAUnitProjectPickedFromTheList() {
        // An empty cid_list means no unit project counts as already reported, so any unit can be
        // picked.
        Intent intent = new Intent().putExtra("pid", "1").putExtra("tag", 0).putIntegerArrayListExtra("cid_list", new ArrayList<>());
        ProgressReportActivity report = reportRoad(intent, "350");
        Intent result = shadowOf(report).getResultIntent();
        // The third unit yields type 3 and cid 13. Its one fill row travels as LuJiEntity under
        // "luji", with the code in bhdata and the quantity in num.
        assertEquals(3, result.getIntExtra("type", -1));
        assertEquals(13, result.getIntExtra("cid", -1));
        assertEquals("K4-K9路基", result.getStringExtra("name"));
        LuJiEntity road = (LuJiEntity) result.getSerializableExtra("luji");
        assertEquals("4+000-4+500", road.getTf().get(0).getBhdata());
        assertEquals(350f, road.getTf().get(0).getNum(), 0f);
        assertTrue(road.getWf().isEmpty());
    }

    @Test
    public void reportsATunnelFaceAndABridgeWithPilesOnly() {
        Intent intent = new Intent().putExtra("pid", "1").putExtra("tag", 0).putIntegerArrayListExtra("cid_list", new ArrayList<>());
        // Unit position 0 is a tunnel. Its face list is filled from the first row and shows the
        // chainage range "YK1200—YK1206".
        ProgressReportActivity tunnel = Robolectric.buildActivity(ProgressReportActivity.class, intent).setup().get();
        pickUnit(tunnel, 0);
        assertTrue(shows(tunnel.flReport, "YK1200—YK1206"));
        View face = ((RecyclerView) tunnel.findViewById(R.id.rv_up_frag_suidao)).getChildAt(0);
        pickFrom(face.findViewById(R.id.tv_title), "出口");
        // Every left reading is 2650 and every right reading is 2645; the reported length for the
        // face is 2650 − 2645 = 5.
        for (int id : new int[]{R.id.et_shang_left, R.id.et_xia_left, R.id.et_yang_left, R.id.et_er_left}) {
            ((TextView) face.findViewById(id)).setText("2650");
        }
        for (int id : new int[]{R.id.et_shang_right, R.id.et_xia_right, R.id.et_yang_right, R.id.et_er_right}) {
            ((TextView) face.findViewById(id)).setText("2645");
        }
        ((TextView) face.findViewById(R.id.et_xie_num)).setText("0");
        clickText(tunnel.findViewById(android.R.id.content), "确定");
        WorkLogEntity.SuiDao suidao = (WorkLogEntity.SuiDao) shadowOf(tunnel).getResultIntent().getSerializableExtra("suidao");
        assertEquals("出口", suidao.getUploadNameProgress().get(0).getUploadName());
        assertEquals(5f, suidao.getUploadNameProgress().get(0).getLength_sd(), 0f);

        ProgressReportActivity bridge = Robolectric.buildActivity(ProgressReportActivity.class, intent).setup().get();
        // Unit position 1 is a bridge. Only a pile code is picked, so the result's paving list pz
        // stays empty.
        pickUnit(bridge, 1);
        pickFrom(((RecyclerView) bridge.findViewById(R.id.frag_zhuangji).findViewById(R.id.parts_rv))
                .getChildAt(0).findViewById(R.id.tv_parts_code), "1#-1");
        clickText(bridge.findViewById(android.R.id.content), "确定");
        QiaoLiangEntity piles = (QiaoLiangEntity) shadowOf(bridge).getResultIntent().getSerializableExtra("qiaoliang");
        assertEquals("1#-1", piles.getZj().get(0).getBhdata());
        assertTrue(piles.getPz().isEmpty());
        // a paving row deleted after one above it was deleted is the row tapped
        View paving = bridge.findViewById(R.id.frag_puzhuang);
        RecyclerView rows = paving.findViewById(R.id.parts_rv);
        // The paving list starts with one row; three taps on add give four rows.
        for (int i = 0; i < 3; i++) {
            paving.findViewById(R.id.iv_add_parts).performClick();
        }
        for (int position : new int[]{1, 2}) {
            // Idling a second after each tap lets the list re-lay out, so the holder found at the
            // next position is the row now showing there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_parts_delete).performClick();
        }
        // Four rows minus two deletes leave two.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void picksADayNoEarlierThanTheStartAndPagesThroughItsPhotos() {
        WorkLogActivity log = openLog();
        // The calendar button starts CalendarActivity; the same Intent is used below when its
        // result is delivered.
        log.tvCalendar.performClick();
        Intent pickIntent = shadowOf(log).getNextStartedActivity();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, pickIntent).setup().get();
        // It opens on the month of the day shown (today); scroll back to the first month, March 2025.
        calendar.mDayPickerView.scrollToPosition(0);
        TestServer.await(() -> calendar.mDayPickerView.findViewHolderForAdapterPosition(0) != null);
        View march = calendar.mDayPickerView.findViewHolderForAdapterPosition(0).itemView;
        // Days before the project start are not clickable.
        assertFalse(cell(march, "9").isClickable());
        cell(march, "12").performClick();
        // Picking a day finishes the calendar with result code 11110, which the log screen takes
        // as the new day to show.
        assertEquals(11110, shadowOf(calendar).getResultCode());
        shadowOf(log).receiveResult(pickIntent, 11110, shadowOf(calendar).getResultIntent());
        TestServer.await(() -> "2025.03.12".equals(log.timeTv.getText().toString()));

        // The picked day's log has two photos, so the second thumbnail is visible. Tapping it
        // opens the viewer on page 2 of 2.
        assertEquals(View.VISIBLE, log.imageLog2.getVisibility());
        log.imageLog2.performClick();
        ShowImagesActivity images = Robolectric.buildActivity(ShowImagesActivity.class,
                shadowOf(log).getNextStartedActivity()).setup().get();
        assertEquals("2/2", images.tvPageNum.getText().toString());
        images.viewPager.setCurrentItem(0);
        assertEquals("1/2", images.tvPageNum.getText().toString());
    }

    @Test
    public void aLogNeedsTheWeatherAndTheRightToReport() {
        // The Intent has no cid_list, since the report screen is never opened here.
        Intent intent = new Intent().putExtra("pid", "1").putExtra("tag", 0).putExtra("lat", 30.67).putExtra("lng", 104.06);
        SubmitWorkLogActivity add = Robolectric.buildActivity(SubmitWorkLogActivity.class, intent).setup().get();
        add.produceLog.setText("开挖");
        add.submitBtn.performClick();
        assertEquals("请选择天气", ShadowToast.getTextOfLatestToast());

        // With "userAuth" set to 0 the weather check passes, but submitting is still refused for
        // lack of the right to report.
        PmApplication.getSpUtils().putInt("userAuth", 0);
        add.setWeather(forecast());
        add.submitBtn.performClick();
        assertEquals("您没有上报权限！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoadRecordNeedsItsQuantityAndAUnitIsReportedOnce() {
        // cid_list holding 12 marks that unit as already reported, so picking it is refused.
        Intent intent = new Intent().putExtra("pid", "1").putExtra("tag", 0)
                .putIntegerArrayListExtra("cid_list", new ArrayList<>(Collections.singletonList(12)));
        ProgressReportActivity report = Robolectric.buildActivity(ProgressReportActivity.class, intent).setup().get();
        pickUnit(report, 1);
        assertEquals("该单位工程已经上报过了！", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the unit field empty.
        assertEquals("", report.tvSelectUnitProject.getText().toString());

        pickUnit(report, 2);
        pickCode(report, "4+000-4+500");
        clickText(report.findViewById(android.R.id.content), "确定");
        // Confirming a fill row with a code but no quantity shows a toast and keeps the screen
        // open.
        assertEquals("填方方量不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }

    private WorkLogActivity openLog() {
        // "lat" and "lng" go along with the project and start day; the add screen is opened with
        // the same pair in aLogNeedsTheWeatherAndTheRightToReport.
        Intent intent = new Intent().putExtra("pid", "1").putExtra("time", START).putExtra("lat", 30.67).putExtra("lng", 104.06);
        return Robolectric.buildActivity(WorkLogActivity.class, intent).setup().get();
    }

    private static View day(WorkLogActivity log, int position) {
        // A RecyclerView binds only positions it lays out, so the wait below holds until the
        // scroll brings up a holder for this position.
        log.rvDate.scrollToPosition(position);
        TestServer.await(() -> log.rvDate.findViewHolderForAdapterPosition(position) != null);
        return log.rvDate.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the road K4-K9 (the list's third unit), its first fill section, and enters its quantity. */
    private static ProgressReportActivity reportRoad(Intent intent, String quantity) {
        ProgressReportActivity report = Robolectric.buildActivity(ProgressReportActivity.class, intent).setup().get();
        pickUnit(report, 2);
        // Unit position 2 is the road, checked here by the name it sets on the unit field.
        assertEquals("K4-K9路基", report.tvSelectUnitProject.getText().toString());
        pickCode(report, "4+000-4+500");
        RecyclerView rows = report.findViewById(R.id.frag_wafang).findViewById(R.id.parts_rv);
        ((TextView) rows.getChildAt(0).findViewById(R.id.et_part_complete)).setText(quantity);
        clickText(report.findViewById(android.R.id.content), "确定");
        assertTrue(report.isFinishing());
        return report;
    }

    private static void pickUnit(ProgressReportActivity report, int position) {
        TestServer.await(() -> {
            // The tap is repeated inside the wait until the latest dialog is showing, so a tap
            // made before the unit list is ready is simply tried again.
            report.tvSelectUnitProject.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ListView units = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.select_list);
        shadowOf(units).performItemClick(position);
        // Idling the main looper runs the item click's posted work before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the code list of the fill section's first row and picks a code. */
    private static void pickCode(ProgressReportActivity report, String code) {
        View fill = report.findViewById(R.id.frag_wafang);
        assertEquals("填方", ((TextView) fill.findViewById(R.id.tv_parts_title)).getText().toString());
        RecyclerView rows = fill.findViewById(R.id.parts_rv);
        TestServer.await(() -> rows.getChildCount() == 1);
        pickFrom(rows.getChildAt(0).findViewById(R.id.tv_parts_code), code);
    }

    /** Taps anchor and picks text from the drop-down list it opens. */
    private static void pickFrom(View anchor, String code) {
        anchor.performClick();
        // The drop-down is a PopupWindow, found as the latest one the application shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView codes = popup.getContentView().findViewById(R.id.rv_layout_spinner_window);
        TestServer.await(() -> codes.getChildCount() > 0);
        // Every row whose name equals code is clicked, not only the first; with no match nothing
        // is clicked and the test fails later.
        for (int i = 0; i < codes.getChildCount(); i++) {
            if (code.equals(((TextView) codes.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                codes.getChildAt(i).findViewById(R.id.layout_spinner_item).performClick();
            }
        }
    }

    /** Submits, waits out the success toast and hands the result back to the log screen. */
    private static void finishWithResult(SubmitWorkLogActivity submit, WorkLogActivity log, Intent intent) {
        submit.submitBtn.performClick();
        TestServer.await(() -> {
            // Each poll advances the main looper 100 ms, so the delayed finish after the success
            // toast can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return submit.isFinishing();
        });
        // 102 is the code the log screen expects back from both adding and editing.
        assertEquals(102, shadowOf(submit).getResultCode());
        shadowOf(log).receiveResult(intent, 102, shadowOf(submit).getResultIntent());
    }

    private static LocalDayWeatherForecast forecast() {
        // Only day weather, wind and the two temperatures are set; these are the fields the log
        // screen shows after submitting.
        LocalDayWeatherForecast weather = new LocalDayWeatherForecast();
        weather.setDayWeather("多云转晴");
        weather.setDayWindDirection("东南");
        weather.setDayWindPower("3");
        weather.setNightTemp("9");
        weather.setDayTemp("18");
        return weather;
    }

    private static View cell(View month, String day) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also matches text that merely contains the day, so "1" would hit "12";
        // the loop below keeps only an exact match.
        month.findViewsWithText(found, day, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(day)) {
                return view;
            }
        }
        // A missing day fails the test here rather than as a NullPointerException at the caller.
        throw new AssertionError("no day " + day);
    }

    /**
     * Walks the tree depth-first and clicks every TextView whose text equals text exactly; it does
     * not stop at the first match.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
