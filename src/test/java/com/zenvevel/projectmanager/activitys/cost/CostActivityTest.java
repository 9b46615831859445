/*
 * Drives the project cost screen and its three-tab breakdown screen against the stub server, with
 * Screens.signIn counting scheduled Rx work so that settle can wait for every load. Each test
 * opens the cost screen through open(), which sends project id 1 and its name, then picks June
 * 2025, because no figures are shown until a month is chosen. Every controller goes into screens
 * so tearDown can pause, stop and destroy it before the Rx hook is reset and the server stops. The
 * breakdown screen is built from the intent the cost screen started, so it receives the same
 * project, month and work area.
 */
package com.zenvevel.projectmanager.activitys.cost;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.cost.Screens.pick;
import static com.zenvevel.projectmanager.activitys.cost.Screens.settle;
import static com.zenvevel.projectmanager.activitys.cost.Screens.tap;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cost review of a project as the project page opens it, and its three-tab cost screen. */
@RunWith(RobolectricTestRunner.class)
public class CostActivityTest {

    private StubServer server;
    /**
     * Every activity controller the test builds, kept so tearDown can run each one down. Without
     * this, activities from one test would outlive the server that served them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Installs the Rx schedule hook that settle relies on, and resets its request counter to
        // zero. This must follow the server start.
        Screens.signIn();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // Removes the counting hook that Screens.signIn installed, so the next test starts with no
        // stale hook and a fresh count.
        RxJavaHooks.reset();
        // Stopped last, after the activities are destroyed, so no screen is still waiting on it.
        server.stop();
    }

    private CostActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CostActivity.class);
        intent.putExtra("pid", "1");
        intent.putExtra("pname", "城北快速路");
        // setup() runs create, start and resume in turn, so the first loads are already scheduled
        // before settle waits on them.
        ActivityController<CostActivity> screen = Robolectric.buildActivity(CostActivity.class, intent).setup();
        screens.add(screen);
        // Waits until the Rx counter is back to zero and the main looper is idle, so the first
        // figures are drawn before any assertion.
        settle();
        return screen.get();
    }

    /** Picks June 2025 in the month dialog of the month field. */
    private void june2025(CostActivity activity) {
        // The month field opens a dialog with year and month wheels. pick turns a wheel item by
        // item, up to 250 items, until its value parses to the number asked, and fails the test if
        // it never does.
        activity.findViewById(R.id.tv_state).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, R.id.loop_year, 2025);
        pick(dialog, R.id.loop_month, 6);
        dialog.findViewById(R.id.tx_finish).performClick();
        settle();
    }

    /** Opens the list picker of a field and takes its entry at index. */
    private void choose(CostActivity activity, int field, int index) {
        // The list pickers share one wheel, loop_data. Setting its item directly and confirming
        // with tx_finish is what a user's scroll and tap would do.
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((com.zenvevel.projectmanager.myView.datepicker.LoopView) dialog.findViewById(R.id.loop_data)).setCurrentItem(index);
        dialog.findViewById(R.id.tx_finish).performClick();
        settle();
    }

    private void assertWeek(CostActivity activity, String in, String out, String profit) {
        assertEquals(in, text(activity, R.id.tv_in_week));
        assertEquals(out, text(activity, R.id.tv_out_week));
        assertEquals(profit, text(activity, R.id.tv_profit_week));
    }

    @Test
    public void theCostRecordReloadsForEachProjectWorkAreaMonthAndWeek() {
        CostActivity activity = open();
        assertEquals("城北快速路", text(activity, R.id.tv_project));
        assertEquals("全部工区", text(activity, R.id.tv_spec));
        // Before a month is picked, all three weekly figures read 0.00.
        assertWeek(activity, "0.00", "0.00", "0.00");

        june2025(activity);
        assertEquals("2025年6月", text(activity, R.id.tv_state));
        // June 2025 selects its first week, 2 to 8 June, and fills both the weekly and monthly
        // rows.
        assertEquals("第一周(6月2日-6月8日)", text(activity, R.id.tv_date));
        // Profit is income minus cost: 275000 − 143000 = 132000.
        assertWeek(activity, "275000.00", "143000.00", "132000.00");
        assertEquals("435000.00", text(activity, R.id.tv_in_month));
        assertEquals("158000.00", text(activity, R.id.tv_out_month));
        assertEquals("585000.00", text(activity, R.id.tv_in_total));

        choose(activity, R.id.tv_spec, 1);
        assertEquals("一工区", text(activity, R.id.tv_spec));
        // Narrowing to the first work area reloads the week: 180000 − 113000 = 67000.
        assertWeek(activity, "180000.00", "113000.00", "67000.00");

        choose(activity, R.id.tv_date, 1);
        assertEquals("第二周(6月9日-6月15日)", text(activity, R.id.tv_date));
        // The second week of the same area: 160000 − 18000 = 142000.
        assertWeek(activity, "160000.00", "18000.00", "142000.00");

        choose(activity, R.id.tv_project, 1);
        assertEquals("滨江大桥", text(activity, R.id.tv_project));
        // A new project resets the work area to all areas, and the weekly figures drop back to
        // 0.00.
        assertEquals("全部工区", text(activity, R.id.tv_spec));
        assertWeek(activity, "0.00", "0.00", "0.00");
    }

    private CostMoneyActivity openTabs(CostActivity activity, int block) {
        activity.findViewById(block).performClick();
        // The block click does not open the breakdown screen in Robolectric. It only records the
        // intent, so the screen is built here from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<CostMoneyActivity> screen = Robolectric.buildActivity(CostMoneyActivity.class, intent).setup();
        screens.add(screen);
        settle();
        return screen.get();
    }

    private View tab(CostMoneyActivity activity, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager's view id, a
        // colon and the page position. Looking the page up by that tag reaches its view without
        // going through the adapter.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    @Test
    public void theThreeTabsShowTheWeekTheMonthAndTheTotal() {
        CostActivity activity = open();
        june2025(activity);
        CostMoneyActivity tabs = openTabs(activity, R.id.layout_in);
        assertEquals("收入费用", text(tab(tabs, 0), R.id.tv_type));
        assertEquals("275000.00", text(tab(tabs, 0), R.id.tv_type_money));
        assertEquals("产值收入", text(tab(tabs, 0), R.id.tv_in_name_1));
        // Item rows show 10,000-yuan units with two decimals: 275000 / 10000 = 27.50. The header
        // row keeps plain yuan.
        assertEquals("27.50万元", text(tab(tabs, 0), R.id.tv_in_money_1));
        assertEquals("435000.00", text(tab(tabs, 1), R.id.tv_type_money));
        // On the month page the same row is shown in plain yuan with a yuan suffix, not in
        // 10,000-yuan units.
        assertEquals("435000.00元", text(tab(tabs, 1), R.id.tv_in_money_1));
        assertEquals("585000.00", text(tab(tabs, 2), R.id.tv_type_money));

        // The right-hand header control moves the pager to the total page, index 2.
        tabs.findViewById(R.id.lin_right).performClick();
        settle();
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.viewPager)).getCurrentItem());
        // The title text size is held in pixels, so dividing by scaledDensity gives sp; the
        // selected title is 20sp.
        assertEquals(20f, ((TextView) tabs.findViewById(R.id.tv_right)).getTextSize() / tabs.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void costsAreGroupedIntoKindsWithTheirDetails() {
        CostActivity activity = open();
        june2025(activity);
        // The cost block opens the same tab screen, on its cost side.
        View week = tab(openTabs(activity, R.id.layout_out), 0);
        assertEquals("成本费用", text(week, R.id.tv_type));
        assertEquals("人工费", text(week, R.id.tv_out_name_1));
        assertEquals("8.20万元", text(week, R.id.tv_out_money_1));
        assertEquals("6.10万元", text(week, R.id.tv_out_money_3));

        // Tapping the third cost kind opens a dialog listing its entries. Its total, 6.10, matches
        // the row it came from.
        week.findViewById(R.id.layout_out_3).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("材料费支出明细", text(detail.getWindow().getDecorView(), R.id.tv_detail_name));
        assertEquals("合计：6.10万元", text(detail.getWindow().getDecorView(), R.id.tv_all_money));
    }

    @Test
    public void anAmountIsEditedOnlyWhenGivenAndThenShown() {
        CostActivity activity = open();
        june2025(activity);
        // The edit is made with the first work area chosen rather than all areas.
        choose(activity, R.id.tv_spec, 1);
        View week = tab(openTabs(activity, R.id.layout_in), 0);
        week.findViewById(R.id.iv_in_edit_1).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("产值收入", text(form, R.id.tv_name));
        form.findViewById(R.id.btn_ok).performClick();
        // An empty amount is refused with a toast, and the form stays open.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.et_money)).setText("12.");
        form.findViewById(R.id.btn_ok).performClick();
        // "12." has no digits after the point and is refused as a bad format, not as missing.
        assertEquals("金额格式错误", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.et_money)).setText("200000");
        form.findViewById(R.id.btn_ok).performClick();
        // A valid amount brings up a confirmation dialog. tap walks its view tree and clicks the
        // TextView whose text is exactly the confirm label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Waits for the submit and the reload of the page it triggers.
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200000.00", text(week, R.id.tv_type_money));
        // The header shows plain yuan, while the row shows 200000 / 10000 = 20.00 in 10,000-yuan
        // units.
        assertEquals("20.00万元", text(week, R.id.tv_in_money_1));
    }
}
