/*
 * Drives the material cost screen in Robolectric against a stub server and checks the pie, bar and
 * line chart data it draws for a project and date range. Each test starts a fresh server, signs
 * in, builds the activity and waits for its first loads. Dates are chosen through the screen's
 * date buttons and wheel dialogs via pickDate. Because loads finish in no fixed order, every check
 * after a date change first waits for the chart value it expects.
 */
package com.zenvevel.projectmanager.activitys.material;

import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.assessment.Screens.pick;
import static com.zenvevel.projectmanager.activitys.cost.Screens.settle;
import static com.zenvevel.projectmanager.activitys.cost.Screens.signIn;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;

/** Material cost of a project over a date range as pie, bar and line data. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCostAtyTest {

    /**
     * Stub backend started before and stopped after each test, so no data carries over between
     * tests.
     */
    private StubServer server;
    private MaterialCostAty activity;

    @Before
    public void setUp() throws Exception {
        // The server must run before signIn and the activity build, because both send requests to
        // it.
        server = TestServer.start();
        signIn();
        activity = Robolectric.buildActivity(MaterialCostAty.class).setup().get();
        // The first range's three answers come in any order; one left over would overwrite the
        // charts of a range picked later, so all of them are awaited.
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Y value of one entry in one data set of a chart's data, for example set 0, entry 0 for the
     * first bar.
     */
    private static float value(ChartData<?> data, int set, int entry) {
        return data.getDataSetByIndex(set).getValues().get(entry).getY();
    }

    /**
     * Opens a date button's wheel dialog and picks a calendar date. The subtraction turns it into
     * zero-based wheel positions, so 2025-05-01 becomes positions 125, 4 and 0.
     */
    private void pickDate(int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        pick(R.id.loop_year, year - 1900, R.id.loop_month, month - 1, R.id.loop_day, day - 1);
    }

    @Test
    public void reloadsThePieBarAndLineWhenDatesAndProjectChange() {
        // The project button shows the first project before any range is chosen.
        assertEquals("城北快速路", text(activity, R.id.btn_project));
        pickDate(R.id.btn_start_time, 2025, 5, 1);
        // Label and bar data come from separate answers, so the wait covers both; reading the bars
        // once only the label is shown could find null data.
        TestServer.await(() -> activity.sectionTv1.getVisibility() == View.VISIBLE && activity.barChartView.getData() != null);
        assertEquals("一工区", text(activity, R.id.sectionTv1));
        assertEquals("二工区", text(activity, R.id.sectionTv2));
        // Only two section labels have data, so the third is hidden rather than removed from the
        // layout.
        assertEquals(View.INVISIBLE, activity.sectionTv3.getVisibility());
        assertEquals(378000f, value(activity.barChartView.getData(), 0, 0), 0);
        assertEquals(168000f, value(activity.barChartView.getData(), 1, 0), 0);
        // The line chart has its own answer, so it gets its own wait before its second entry is
        // read.
        TestServer.await(() -> activity.lineChartView.getData() != null);
        assertEquals(210000f, value(activity.lineChartView.getData(), 0, 1), 0);

        pickDate(R.id.btn_end_time, 2025, 5, 31);
        // The bars keep their old value of 378000 until the narrower range's answer arrives, so
        // the test waits for the new value instead of reading it at once.
        TestServer.await(() -> value(activity.barChartView.getData(), 0, 0) == 252000f);
        assertEquals(0f, value(activity.barChartView.getData(), 1, 0), 0);
        assertEquals("2025年05月31日", text(activity, R.id.btn_end_time));
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        // An end date in 2020 is earlier than the screen's start, so the pick is refused with a
        // toast and the end button keeps its empty text.
        pickDate(R.id.btn_end_time, 2020, 1, 1);
        assertEquals("请选择合适的时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.btn_end_time));
    }
}
