/*
 * Covers the material and device screen opened for one project: its tab fragments, each tab's four
 * unit pages, the row expanders, the device year filter and the records link. open builds the
 * activity from an intent that holds the project extras. summaryList then waits in order for the
 * tab's child pages and for rows in the first page's list. Row views come from the shared row
 * helper once bound. Each test signs in as user 1 against a fresh stub server.
 */
package com.zenvevel.projectmanager.activitys.material;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.assessment.Screens.pick;
import static com.zenvevel.projectmanager.activitys.assessment.Screens.row;
import static com.zenvevel.projectmanager.activitys.assessment.Screens.stateTip;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Materials and devices of a project's unit projects, opened from the home page. */
@RunWith(RobolectricTestRunner.class)
public class MeterialActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // signIn must follow start, since it runs against this server.
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first page (the project summary) of a tab's unit pages, once its list has rows. */
    private static RecyclerView summaryList(MeterialActivity activity, int tab, int listId) {
        // Top-level fragments are indexed by tab, 0 for materials and 1 for devices.
        Fragment units = activity.getSupportFragmentManager().getFragments().get(tab);
        // The unit pages are created only after the units load, so the test waits until all four
        // child fragments exist before reading page 0.
        TestServer.await(() -> units.getChildFragmentManager().getFragments().size() == 4);
        List<Fragment> pages = units.getChildFragmentManager().getFragments();
        RecyclerView list = pages.get(0).getView().findViewById(listId);
        // The list exists before its data arrives, so the wait stops the test reading an empty
        // adapter.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static MeterialActivity open() {
        // The activity reads the project id as the string "1", the project name and a long time
        // value.
        Intent intent = new Intent().putExtra("pid", "1").putExtra("pname", "城北快速路").putExtra("time", 1735689600L);
        return Robolectric.buildActivity(MeterialActivity.class, intent).setup().get();
    }

    @Test
    public void pagesThroughMaterialsAndDevicesAndOpensTheirDetails() {
        MeterialActivity activity = open();
        View concrete = row(summaryList(activity, 0, R.id.meterial_detail_rv), 0);
        assertEquals("C30混凝土", text(concrete, R.id.meterial_detail_tv_title));
        assertEquals("2000", text(concrete, R.id.meterial_detail_tv_all_plan));
        assertEquals("2020", text(concrete, R.id.meterial_detail_tv_all_real));
        assertEquals("8400", text(concrete, R.id.meterial_detail_tv_klce));
        // The month label uses the current month, formatted with the same pattern here so the
        // check holds on any run date. It is searched from the decor view because it is outside
        // the row.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), text(activity.getWindow().getDecorView(), R.id.meterial_detail_tv_time));
        // Expanding a row shows its detail block and hides its title block in its place.
        concrete.findViewById(R.id.meterial_show_more).performClick();
        assertEquals(View.VISIBLE, concrete.findViewById(R.id.layout_detail).getVisibility());
        assertEquals(View.GONE, concrete.findViewById(R.id.layout_title).getVisibility());

        View tabs = activity.findViewById(R.id.switch_buttom_btn);
        // Only an ACTION_UP is sent, at three quarters of the switch width and y 5. That puts it
        // on the right half, which selects the device tab.
        tabs.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tabs.getWidth() * 0.75f, 5, 0));
        RecyclerView devices = summaryList(activity, 1, R.id.device_rv);
        // The time button sits on the page that holds the list two levels up, not inside the list.
        View page = (View) devices.getParent().getParent();
        page.findViewById(R.id.device_tv_time).performClick();
        // The device filter has only a year wheel, and position 125 is 2025.
        pick(R.id.loop_year, 2025 - 1900);
        // Row 0 still shows the previous year's totals until the new answer arrives, so the wait
        // is on the changed depreciation value.
        TestServer.await(() -> text(row(devices, 0), R.id.device_depreciatevalue_all).equals("220000.0"));
        View excavator = row(devices, 0);
        assertEquals("挖掘机", text(excavator, R.id.device_name));
        assertEquals("740000.0", text(excavator, R.id.device_bookvalue));
        assertEquals("2025年", text(page, R.id.device_tv_time));
        excavator.findViewById(R.id.device_more).performClick();
        assertEquals(View.VISIBLE, excavator.findViewById(R.id.device_layout_detail).getVisibility());

        // The right toolbar button starts the records screen with type "2" and the project id as a
        // string.
        activity.findViewById(R.id.toolbar_tv_right).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", records.getStringExtra("type"));
        assertEquals("1", records.getStringExtra("pid"));
    }

    @Test
    public void aUnitWithoutMaterialsShowsTheEmptyState() {
        MeterialActivity activity = open();
        Fragment units = activity.getSupportFragmentManager().getFragments().get(0);
        // Called only for its waits, so that the four unit pages exist before the pager is moved.
        summaryList(activity, 0, R.id.meterial_detail_rv);
        ((ViewPager) units.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        Fragment road = units.getChildFragmentManager().getFragments().get(3);
        // The fourth unit page has no materials, so its state layout tip is the empty-data text
        // once its load ends.
        TestServer.await(() -> stateTip(road.getView().findViewById(R.id.state_layout)).equals("暂无数据"));
    }
}
