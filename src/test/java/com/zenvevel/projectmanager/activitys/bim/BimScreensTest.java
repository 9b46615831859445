/*
 * Exercises the BIM screens in Robolectric against a fresh StubServer with user 1 signed in. The
 * screens covered are the index that opens a progress screen, the day, week, month, year and total
 * progress pages, the output-value pages, and the model screen with its progress dialog. progress
 * and unity build screens from the extras these read, page finds a fragment's view through nested
 * fragment managers, and tab switches progress pages. The local await advances the main looper's
 * clock on each check so delayed work can finish, and pick turns wheels by value rather than by
 * index. row, find and plans read texts back from the view tree.
 */
package com.zenvevel.projectmanager.activitys.bim;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.bim.adapter.BimFileAdapter;
import com.zenvevel.projectmanager.activitys.bim.adapter.PCOutAdapter;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProAccum;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProDay;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProMonth;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProWeek;
import com.zenvevel.projectmanager.activitys.bim.frag.FragmentProYear;
import com.zenvevel.projectmanager.activitys.bim.fragments.FragmentMonth;
import com.zenvevel.projectmanager.activitys.bim.fragments.FragmentTotal;
import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;
import com.zenvevel.projectmanager.myView.tabswitcher.SwitchMultiButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The BIM index, the progress and output-value pages and the model screen, on the seeded project 1. */
@RunWith(RobolectricTestRunner.class)
public class BimScreensTest {

    /** Project 1's add_time, which FragmentHome passes as "time": 2025-01-01. */
    private static final long START = 1735689600L;

    private StubServer server;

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
    public void theIndexOpensTheProgressOfThePickedType() {
        Bundle bundle = new Bundle();
        bundle.putString("pid", "1");
        bundle.putString("pname", "城北快速路");
        bundle.putLong("time", START);
        BimIndexActivity index = Robolectric.buildActivity(BimIndexActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        // The bridge entry starts BimProgressActivity; Robolectric only records the intent, and
        // the test builds that activity from it.
        index.findViewById(R.id.bim_bridge).performClick();

        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(BimProgressActivity.class.getName(), next.getComponent().getClassName());
        BimProgressActivity progress = Robolectric.buildActivity(BimProgressActivity.class, next).setup().get();
        View day = page(progress, FragmentProDay.class);
        // Rows appear only after the server replies, so the test waits until row finds one before
        // it reads texts.
        await(() -> row(day, "桩基") != null);
        assertEquals("清水河桥", ((TextView) day.findViewById(R.id.project_name)).getText().toString());
        assertEquals("桩基 计划 0 根 实际 0 根", row(day, "桩基"));
        assertEquals("盖梁 计划 0 个 实际 0 个", row(day, "盖梁"));
    }

    @Test
    public void progressIsReadPerDayWeekMonthAndInTotal() {
        BimProgressActivity activity = progress("1", 1);
        View day = page(activity, FragmentProDay.class);
        await(() -> row(day, "上导") != null);

        day.findViewById(R.id.day_date).performClick();
        // pickDate turns the year, month and day wheels to "2025", "03" and "10" and confirms.
        pickDate(LocalDate.of(2025, 3, 10));
        // The test waits until the row shows the March 10 figures; the date field alone would not
        // show that they have loaded.
        await(() -> row(day, "上导").contains("实际 6 米"));
        assertEquals("2025-03-10", text(day, R.id.day_date));
        assertEquals("上导 计划 6 米 实际 6 米", row(day, "上导"));
        assertEquals("下导 计划 3 米 实际 3 米", row(day, "下导"));
        // row returns the first match in layout order, so the exit card's row is read by searching
        // only under the parent of its tv_progress label.
        View exit = find(day, R.id.tv_progress, "出口");
        assertEquals("上导 计划 3 米 实际 3.5 米", row((View) exit.getParent(), "上导"));
        // rows bound again, as scrolling does, to an upload or a comparison without data drop
        // the rows that they showed before
        RecyclerView files = ((SRecyclerView) day.findViewById(R.id.list_view)).getRecyclerView();
        // File holder 0 and its first upload holder are taken as the page laid them out, so they
        // can be rebound directly.
        BaseViewHolder file = (BaseViewHolder) files.findViewHolderForAdapterPosition(0);
        RecyclerView detail = file.getView(R.id.recycler_view_detail);
        BaseViewHolder upload = (BaseViewHolder) detail.findViewHolderForAdapterPosition(0);
        PCOutAdapter uploads = (PCOutAdapter) detail.getAdapter();
        // The upload is parsed from JSON with only uploadName set, so it carries no comparison
        // rows.
        uploads.setNewData(Arrays.asList(new Gson().fromJson("{\"uploadName\":\"进口\"}", ProgressCompareEntity.List2Bean.class)));
        uploads.bindViewHolder(upload, 0);
        assertEquals(0, ((RecyclerView) upload.getView(R.id.recycler_view)).getAdapter().getItemCount());
        BimFileAdapter fileAdapter = (BimFileAdapter) files.getAdapter();
        // With both bean lists empty, the rebound file card has no rows in either nested list.
        fileAdapter.setListBeans(new ArrayList<>());
        fileAdapter.setList2Beans(new ArrayList<>());
        fileAdapter.bindViewHolder(file, 0);
        assertEquals(0, ((RecyclerView) file.getView(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) file.getView(R.id.recycler_view_detail)).getAdapter().getItemCount());

        tab(activity, 1);
        View week = page(activity, FragmentProWeek.class);
        // The week page starts on the Monday of the current week, taken from the system clock, and
        // ends six days later.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        assertEquals(monday.toString(), text(week, R.id.day_start_date));
        assertEquals(monday.plusDays(6).toString(), text(week, R.id.day_end_date));
        // The right arrow does not move past the current week, while the left arrow steps back
        // seven days.
        week.findViewById(R.id.img_date_right).performClick();
        assertEquals(monday.toString(), text(week, R.id.day_start_date));
        week.findViewById(R.id.img_date_left).performClick();
        assertEquals(monday.minusDays(7).toString(), text(week, R.id.day_start_date));

        tab(activity, 2);
        View month = page(activity, FragmentProMonth.class);
        month.findViewById(R.id.day_date).performClick();
        // Wheel values are matched as strings, and the month values are zero-padded, so March is
        // "03".
        pick(R.id.loop_year, "2025", R.id.loop_month, "03");
        await(() -> row(month, "上导").contains("实际 9 米"));
        assertEquals("上导 计划 9 米 实际 9 米", row(month, "上导"));

        tab(activity, 4);
        View total = page(activity, FragmentProAccum.class);
        // The null check comes first because row returns null until the total page has bound its
        // rows.
        await(() -> row(total, "上导") != null && row(total, "上导").contains("实际 9 米"));
        assertEquals("下导 计划 3 米 实际 3 米", row(total, "下导"));
    }

    @Test
    public void outputValueIsReadPerMonthAndInTotal() {
        BimProgressActivity activity = progress("1", 1);
        SwitchMultiButton switcher = activity.findViewById(R.id.switch_buttom_btn);
        // An up event at three quarters of the switcher's width selects the section under that
        // point; idling lets the page change run.
        switcher.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, switcher.getWidth() * 0.75f, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View month = page(activity, FragmentMonth.class);
        assertEquals("隧道实际产值(万)", text(month, R.id.parent_real_value));
        // The test waits for the first month's value before it changes the month.
        await(() -> "0.0".equals(text(month, R.id.real_value)));

        month.findViewById(R.id.month_date).performClick();
        pick(R.id.loop_year, "2025", R.id.loop_month, "03");
        await(() -> "96.0".equals(text(month, R.id.real_value)));
        assertEquals("2025-03", text(month, R.id.month_date));
        assertEquals("120.0", text(month, R.id.plan_value));

        ((ViewGroup) activity.findViewById(R.id.vp_indicator)).getChildAt(2).performClick();
        // Child 2 of the indicator opens the total page read below.
        View total = page(activity, FragmentTotal.class);
        await(() -> "256.0".equals(text(total, R.id.plan_value)));
        assertEquals("隧道开累产值(万元)", text(total, R.id.parent_plan_value));
        assertEquals("270.0", text(total, R.id.real_value));
    }

    @Test
    public void theModelScreenShowsTheProgressOfThePickedUnitAndFace() {
        BimUnityActivity activity = unity(11, 1, "北山隧道");
        // The Unity player view sits as the first child of the frame.
        assertTrue(((ViewGroup) activity.findViewById(R.id.frame_unity)).getChildAt(0) instanceof UnityPlayer);

        activity.findViewById(R.id.iv_dialog).performClick();
        // dialog returns the most recently shown dialog that holds tv_all, here the progress
        // dialog opened by the click.
        Dialog dialog = dialog(R.id.tv_all);
        await(() -> plans(dialog).size() == 4);
        assertEquals("北山隧道", text(dialog.getWindow().getDecorView(), R.id.tv_in));
        assertEquals("进口", text(dialog.getWindow().getDecorView(), R.id.tv_out));
        assertEquals(Arrays.asList("0米", "0米", "0米", "0米"), plans(dialog));

        // Tapping tv_all switches the dialog from today's range to all time, and tv_date_in then
        // shows that range's start date.
        dialog.findViewById(R.id.tv_all).performClick();
        await(() -> plans(dialog).get(0).equals("6米"));
        assertEquals("2016-01-01", text(dialog.getWindow().getDecorView(), R.id.tv_date_in));
        assertEquals(Arrays.asList("6米", "3米", "0米", "0米"), plans(dialog));

        dialog.findViewById(R.id.layout_out).performClick();
        // The face picker is found by its tx_finish button, and its loop_data wheel is turned
        // until it shows the exit face.
        pick(R.id.loop_data, "出口");
        assertEquals("出口", text(dialog.getWindow().getDecorView(), R.id.tv_out));
        assertEquals(Arrays.asList("3米", "0米", "0米", "0米"), plans(dialog));
    }

    @Test
    public void theModelScreenOpenedFromAProgressCardShowsTheProgressOfItsUnit() {
        Bundle bundle = new Bundle();
        bundle.putString("pid", "1");
        bundle.putInt("cid", 11);
        bundle.putInt("type", 1);
        // These extras carry pid, cid and type but no model; the dialog still selects the entrance
        // face.
        BimUnityActivity activity = Robolectric.buildActivity(BimUnityActivity.class, new Intent().putExtras(bundle)).setup().get();
        activity.findViewById(R.id.iv_dialog).performClick();
        Dialog dialog = dialog(R.id.tv_all);
        await(() -> plans(dialog).size() == 4);
        assertEquals("进口", text(dialog.getWindow().getDecorView(), R.id.tv_out));
    }

    @Test
    public void aDayBeforeTheProjectStartIsRefused() {
        BimProgressActivity activity = progress("1", 1);
        View day = page(activity, FragmentProDay.class);
        String today = text(day, R.id.day_date);
        // The start date is computed from START in the system time zone.
        LocalDate start = Instant.ofEpochSecond(START).atZone(ZoneId.systemDefault()).toLocalDate();
        day.findViewById(R.id.day_date).performClick();
        pickDate(start.minusDays(1));
        // The refused date leaves the date field as it was.
        assertEquals("不能小于项目开工时间", ShadowToast.getTextOfLatestToast());
        assertEquals(today, text(day, R.id.day_date));

        day.findViewById(R.id.day_date).performClick();
        pickDate(start);
        assertEquals(start.toString(), text(day, R.id.day_date));
        // On the start day the left arrow does not step back.
        day.findViewById(R.id.img_date_left).performClick();
        assertEquals(start.toString(), text(day, R.id.day_date));
    }

    @Test
    public void theYearOfTheProjectStartCanBePicked() {
        BimProgressActivity activity = progress("1", 1);
        tab(activity, 3);
        View year = page(activity, FragmentProYear.class);
        year.findViewById(R.id.day_date).performClick();
        // No toast appears, so the start's own year is accepted even though the start falls on
        // January 1.
        pick(R.id.loop_year, "2025");
        assertNull(ShadowToast.getLatestToast());
        assertEquals("2025", text(year, R.id.day_date));
    }

    @Test
    public void theDayRangeComesBackAfterTheAllTabIsTappedTwice() {
        BimUnityActivity activity = unity(11, 1, "北山隧道");
        activity.findViewById(R.id.iv_dialog).performClick();
        Dialog dialog = dialog(R.id.tv_all);
        String today = text(dialog.getWindow().getDecorView(), R.id.tv_date_in);
        // Two taps turn the all-time range on and then off, and tapping the day tab restores
        // today's date.
        dialog.findViewById(R.id.tv_all).performClick();
        dialog.findViewById(R.id.tv_all).performClick();
        dialog.findViewById(R.id.tv_day).performClick();
        assertEquals(today, text(dialog.getWindow().getDecorView(), R.id.tv_date_in));
    }

    @Test
    public void aUnitProjectTheServerDoesNotKnowIsReported() {
        // Unit id 99 is not in the server's data, so the progress load fails.
        BimUnityActivity activity = unity(99, 2, "旧桥");
        activity.findViewById(R.id.iv_dialog).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from tv_tip_toast.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip_toast);
        assertEquals("进度数据加载失败", tip.getText().toString());
        // The dialog still opens, with no gauges in its grid.
        assertEquals(0, ((ViewGroup) dialog(R.id.tv_all).findViewById(R.id.recycler_view)).getChildCount());
    }

    /**
     * Builds the progress screen for a project and type, with START passed as the project start
     * time.
     */
    private BimProgressActivity progress(String pid, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putInt("type", type);
        bundle.putLong("time", START);
        return Robolectric.buildActivity(BimProgressActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    private BimUnityActivity unity(int id, int type, String name) {
        Gson gson = new Gson();
        // The entity is parsed from JSON holding just id, type and name.
        String json = "{\"id\":" + id + ",\"type\":" + type + ",\"name\":\"" + name + "\"}";
        UnitProjectListEntity model = gson.fromJson(json, UnitProjectListEntity.class);
        ArrayList<Object> arrayList = new ArrayList<>();
        // arrayListUnity holds one inner list containing the model; the raw cast lets the list go
        // in as a parcelable list.
        arrayList.add(new ArrayList<>(Arrays.asList(model)));
        Bundle bundle = new Bundle();
        bundle.putString("pid", "1");
        bundle.putSerializable("model", model);
        bundle.putParcelableArrayList("arrayListUnity", (ArrayList) arrayList);
        return Robolectric.buildActivity(BimUnityActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    /** Runs the main looper, with its clock, until done holds (animations run out on the way). */
    private static void await(BooleanSupplier done) {
        // The inner condition catches its own exceptions, so a timeout ends in the "timed out"
        // AssertionError rather than in the condition's last exception.
        TestServer.await(() -> {
            // idleFor moves the looper clock forward 200 ms on each check, so posted delays and
            // animations run out; plain idle runs only what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                return done.getAsBoolean();
            } catch (RuntimeException e) {
                return false;
            }
        });
    }

    /** Turns the wheels of the picker on screen to the given values (id, value, ...) and confirms. */
    private static void pick(Object... wheels) {
        Dialog dialog = dialog(R.id.tx_finish);
        for (int i = 0; i < wheels.length; i += 2) {
            LoopView wheel = dialog.findViewById((Integer) wheels[i]);
            // Sets items 0 to 299 in turn until the wheel shows the wanted value; if none matches,
            // the wheel stays on the last item tried and finish is still clicked.
            for (int item = 0; item < 300 && !wheel.getCurrentItemValue().equals(wheels[i + 1]); item++) {
                wheel.setCurrentItem(item);
            }
        }
        dialog.findViewById(R.id.tx_finish).performClick();
        // Idling runs what the confirm click posted, so callers can read the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(LocalDate date) {
        // Month and day are zero-padded to match the wheel values: 2025-03-10 gives "2025", "03"
        // and "10".
        pick(R.id.loop_year, "" + date.getYear(), R.id.loop_month, String.format("%02d", date.getMonthValue()),
                R.id.loop_day, String.format("%02d", date.getDayOfMonth()));
    }

    /** The last dialog shown that holds a view with that id. */
    private static Dialog dialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks back from the newest shown dialog; if no dialog holds the id, the index drops
        // below zero and get throws.
        for (int i = dialogs.size() - 1; ; i--) {
            if (dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
    }

    /**
     * The tab indexes used are 1 for week, 2 for month, 3 for year and 4 for total.
     */
    private static void tab(BimProgressActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.vp_flag)).getChildAt(index).performClick();
        // Idling lets the pager switch and create the page before page looks it up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the first fragment of that class, among the activity's and their children. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // The copied list grows as each fragment's children are appended, which makes this a
        // breadth-first search through nested fragment managers.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return fragments.get(i).getView();
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first view under root with that id and text, in layout order; null if none. */
    private static View find(View root, int id, String text) {
        // Only a TextView with both the id and the exact text matches; otherwise children are
        // searched depth-first and the first match wins.
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the first progress row under root named name, joined by spaces; null if none. */
    private static String row(View root, String name) {
        View label = find(root, R.id.item_bim_name, name);
        if (label == null) {
            return null;
        }
        // The label's parent is the row, and the texts of all its TextView children are joined,
        // giving for example "上导 计划 6 米 实际 6 米".
        ViewGroup row = (ViewGroup) label.getParent();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) row.getChildAt(i)).getText().toString());
            }
        }
        return String.join(" ", texts);
    }

    /** The plan texts of the model dialog's gauges, in order. */
    private static List<String> plans(Dialog dialog) {
        ViewGroup grid = dialog.findViewById(R.id.recycler_view);
        List<String> plans = new ArrayList<>();
        // Only gauges currently attached to the grid are read, so the list follows what has been
        // laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            plans.add(text(grid.getChildAt(i), R.id.tv_plan));
        }
        return plans;
    }
}
