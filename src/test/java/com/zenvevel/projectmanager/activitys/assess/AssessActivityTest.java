/*
 * Drives the project assessment screen in Robolectric against a fresh StubServer with user 1
 * signed in. The first test waits for the figures to load, then changes month, work area and
 * project through the wheel pickers, which Screens.pick turns and confirms. After each choice it
 * waits for a figure that only the new data would show. The second test switches to a user id
 * outside the three that signIn knows, and checks the toast shown when there is no project to
 * pick.
 */
package com.zenvevel.projectmanager.activitys.assess;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.assessment.Screens.pick;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;

/** Project assessment from the home page: figures of a project, a month and a work area. */
@RunWith(RobolectricTestRunner.class)
public class AssessActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // start clears FileProvider's cache and the RxJava hooks, and points the app at the new
        // server through the pm.server property, so it must run before any activity is built.
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheFirstProjectThenAChosenMonthAreaAndProject() {
        AssessActivity activity = Robolectric.buildActivity(AssessActivity.class).setup().get();
        // await keeps running the main looper until the cumulative added value income text is
        // non-empty, which marks the first project's figures as bound.
        TestServer.await(() -> !text(activity, R.id.tv_add_value_income).isEmpty());
        assertEquals("城北快速路", text(activity, R.id.tv_project_name));
        assertEquals("12500", text(activity, R.id.tv_all_price));
        assertEquals("12530", text(activity, R.id.tv_change_all_price));
        assertEquals("920", text(activity, R.id.tv_add_value_income));
        assertEquals("760", text(activity, R.id.tv_add_cost));
        assertEquals("190", text(activity, R.id.tv_add_benefit));

        activity.findViewById(R.id.iv_toolbar_right).performClick();
        // Year wheel indexes are the year minus 1900, so 125 is 2025; month index 5 is the sixth
        // entry, shown as June in tv_date.
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 5);
        TestServer.await(() -> text(activity, R.id.tv_month_value_income).equals("600"));
        assertEquals("2025年6月", text(activity, R.id.tv_date));
        assertEquals("500", text(activity, R.id.tv_month_cost));

        activity.findViewById(R.id.tv_work_area).performClick();
        // Index 1 is the second entry of the work-area wheel; the cumulative income changes to
        // that area's figure.
        pick(R.id.loop_data, 1);
        TestServer.await(() -> text(activity, R.id.tv_add_value_income).equals("680"));
        assertEquals("一工区", text(activity, R.id.tv_work_area));
        assertEquals("360", text(activity, R.id.tv_month_value_income));

        activity.findViewById(R.id.tv_project_name).performClick();
        // Choosing another project resets the work area to its all-areas entry, as the next
        // assertion checks.
        pick(R.id.loop_data, 1);
        TestServer.await(() -> text(activity, R.id.tv_all_price).equals("8600"));
        assertEquals("全部", text(activity, R.id.tv_work_area));
        assertEquals("510", text(activity, R.id.tv_month_value_income));
    }

    @Test
    public void aUserWithoutProjectsIsToldThereIsNothingToPick() {
        PmApplication.getSpUtils().putInt("userUid", 9);
        AssessActivity activity = Robolectric.buildActivity(AssessActivity.class).setup().get();
        // getLatestDialog is null before any dialog shows, so the condition throws, which await
        // counts as not yet done.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.tv_project_name).performClick();
        assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
    }
}
