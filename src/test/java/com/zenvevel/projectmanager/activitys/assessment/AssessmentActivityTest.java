/*
 * Tests the unit-project assessment screen and its record list in Robolectric, with a fresh
 * StubServer for each test and user 1 signed in. open builds the screen from the project id, name
 * and start-time extras. page waits first for the pager fragment at a position to have a view,
 * then for that view to show a contract price, so a caller always gets a loaded page. The tests
 * page through tabs, pick months, add a table row before opening the screen, and follow the
 * toolbar into RecordAssessActivity.
 */
package com.zenvevel.projectmanager.activitys.assessment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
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
import static com.zenvevel.projectmanager.activitys.assessment.Screens.row;
import static com.zenvevel.projectmanager.activitys.assessment.Screens.stateTip;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The assessment of a project's unit projects, opened from the home page, and its records. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentActivityTest {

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

    private static AssessmentActivity open(String pid) {
        // The time extra is the project start in epoch seconds;
        // aMonthBeforeTheProjectStartIsRefused relies on it.
        Intent intent = new Intent().putExtra("pid", pid).putExtra("pname", "城北快速路").putExtra("time", 1735689600L);
        return Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
    }

    private static View page(AssessmentActivity activity, int position) {
        // The size check comes before get so that the fragment at that position exists; getView
        // stays null until the pager has created that page.
        TestServer.await(() -> activity.fragments.size() > position && activity.fragments.get(position).getView() != null);
        View page = activity.fragments.get(position).getView();
        // A non-empty contract price marks the page as bound to server data.
        TestServer.await(() -> !text(page, R.id.assess_tv_contractPrice).isEmpty());
        return page;
    }

    @Test
    public void pagesThroughTheProjectAndItsUnitsAndAChosenMonth() {
        AssessmentActivity activity = open("1");
        // Tab 0 is the project summary and the unit projects follow, as the tab titles asserted
        // next show.
        TestServer.await(() -> activity.fragments.size() == 4);
        assertEquals("项目汇总", activity.assessTab.getTabAt(0).getText());
        assertEquals("北山隧道", activity.assessTab.getTabAt(1).getText());
        View summary = page(activity, 0);
        assertEquals("7900", text(summary, R.id.assess_tv_contractPrice));
        assertEquals("740", text(summary, R.id.assess_tv_measured_all));
        assertEquals("905", text(summary, R.id.assess_tv_income_all));
        assertEquals("705", text(summary, R.id.assess_tv_cost_all));

        activity.assessVp.setCurrentItem(1);
        View tunnel = page(activity, 1);
        assertEquals("5600", text(tunnel, R.id.assess_tv_contractPrice));
        assertEquals("620", text(tunnel, R.id.assess_tv_measured_all));

        tunnel.findViewById(R.id.tv_time_frag_assess).performClick();
        // Index 125 is 2025 and month index 5 is June, which this screen shows zero-padded as
        // 2025年06月.
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 5);
        TestServer.await(() -> text(tunnel, R.id.assess_tv_income_month).equals("407"));
        assertEquals("2025年06月", text(tunnel, R.id.tv_time_frag_assess));
        assertEquals("备注：暂估价调整", text(tunnel, R.id.assess_tv_income_remark));
        assertEquals("备注：当月报表已报3次，迟报1次，累计4次。", text(tunnel, R.id.assess_tv_contract_remarks));
        assertEquals("310", text(tunnel, R.id.assess_tv_cost_month));
    }

    @Test
    public void aUnitThatBrokeEvenDrawsItsProfitChart() {
        // 清水河桥's June report, as K4-K9路基's, with labour raised so that cost equals income: profit 0.
        JsonObject june = server.table("unitAssessments").get(2).getAsJsonObject().deepCopy();
        // deepCopy leaves the original row untouched while the copy's unit and labour cost change;
        // the row is added before open, so the screen's first requests already see it.
        june.addProperty("unitId", 13);
        june.addProperty("laborCost", 65);
        server.table("unitAssessments").add(june);
        AssessmentActivity activity = open("1");
        TestServer.await(() -> activity.fragments.size() == 4);
        activity.assessVp.setCurrentItem(3);
        View road = page(activity, 3);
        assertEquals("150", text(road, R.id.assess_tv_cost_all));
        // Drawing into a 360 by 200 bitmap runs the line chart's drawing with a zero profit; the
        // test passes if draw does not throw.
        road.findViewById(R.id.assess_lineview).draw(new Canvas(Bitmap.createBitmap(360, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aMonthBeforeTheProjectStartIsRefused() {
        AssessmentActivity activity = open("1");
        View summary = page(activity, 0);
        summary.findViewById(R.id.tv_time_frag_assess).performClick();
        // Year index 124 and month index 11 give December 2024, a month before the start time that
        // open passes.
        pick(R.id.loop_year, 2024 - 1900, R.id.loop_month, 11);
        assertEquals("不能小于项目开工时间", ShadowToast.getTextOfLatestToast());
        assertEquals("705", text(summary, R.id.assess_tv_cost_all));
    }

    @Test
    public void listsTheRecordsGroupedUnderTheirNames() {
        AssessmentActivity activity = open("1");
        activity.findViewById(R.id.toolbar_tv_right).performClick();
        // Robolectric only records the started intent, so the test builds RecordAssessActivity
        // from it by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("0", started.getStringExtra("type"));
        RecordAssessActivity records = Robolectric.buildActivity(RecordAssessActivity.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.record_rv);
        // Five rows: unit-name headers at positions 0 and 3 with report rows under them; row lays
        // the list out so the view holders exist.
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("北山隧道", text(row(list, 0), R.id.record_title_tv_title));
        assertEquals("张建国上报了2025年5月考核报表", text(row(list, 1), R.id.record_title));
        assertEquals("清水河桥", text(row(list, 3), R.id.record_title_tv_title));
    }

    @Test
    public void anEmptyRecordListShowsTheEmptyState() {
        Intent intent = new Intent().putExtra("type", "0").putExtra("pid", "2");
        RecordAssessActivity records = Robolectric.buildActivity(RecordAssessActivity.class, intent).setup().get();
        // Project 2 has no records; stateTip returns an empty string while the list shows, so
        // await waits until the empty-state tip appears.
        TestServer.await(() -> stateTip(records.stateLayout).equals("暂无数据"));
    }
}
