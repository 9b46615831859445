/*
 * Exercises the plan screens with Robolectric against a stub server signed in as user 1.
 * WPlanActivity and WorkPlanActivity each host FragmentWeek and FragmentDay in a pager. page, rows
 * and row find a fragment's recycle_view list and its rows. submitWeekPlan opens the week menu,
 * builds AddWeekPlanActivity from the Intent it starts and hands it to submit, which confirms the
 * prompt and closes the success notice. thePeriodFilterKeepsRecentWeeksOnly seeds a row into the
 * server's "weekPlans" table before the screen loads.
 */
package com.zenvevel.projectmanager.activitys.workplan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.abox.LoopView;
import com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentDay;
import com.zenvevel.projectmanager.activitys.workplan.fragment.FragmentWeek;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static com.zenvevel.projectmanager.activitys.mixmeter.MixTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan screens against the stand-in server, signed in as user 1 (张建国). */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanTest {

    /**
     * A fresh server per test keeps plans added in one test from changing row counts in another.
     */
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
    public void listsWeekAndDayPlansByUserAndPage() {
        WPlanActivity activity = Robolectric.buildActivity(WPlanActivity.class).setup().get();
        View week = page(activity, FragmentWeek.class);
        // User 1 starts with two week plans; the name field shows whose plans are listed.
        TestServer.await(() -> rows(week) == 2);
        assertEquals("张建国", text(week, R.id.tv_name));
        assertEquals("清水河桥2#墩承台浇筑，K4-K9路基填方", text(row(week, 0), R.id.tv_plan));

        // The name opens a picker of users; the picker's second entry has a single plan.
        week.findViewById(R.id.tv_name).performClick();
        pick(1);
        TestServer.await(() -> rows(week) == 1 && "主桥盖梁钢筋绑扎验收".equals(text(row(week, 0), R.id.tv_plan)));
        assertEquals("李明", text(week, R.id.tv_name));
        // someone without plans gets the empty page, not the plans shown before
        week.findViewById(R.id.tv_name).performClick();
        pick(2);
        TestServer.await(() -> withText(week, "暂无数据") != null);
        assertFalse(week.findViewById(R.id.recycle_view).isShown());
        assertFalse("李明".equals(text(week, R.id.tv_name)));

        // Switching to the day page hides ivEnd, the button that opens the week menu.
        activity.btn2.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.ivEnd.getVisibility());
        View day = page(activity, FragmentDay.class);
        TestServer.await(() -> rows(day) == 2);
        // The first day row has no report yet, so its add button is visible.
        assertEquals(View.VISIBLE, row(day, 0).findViewById(R.id.tv_add).getVisibility());
        assertEquals("北山隧道进口掘进6米", text(row(day, 1), R.id.tv_summary));
    }

    @Test
    public void addsWeekPlansForThisAndNextWeek() {
        WPlanActivity activity = Robolectric.buildActivity(WPlanActivity.class).setup().get();
        View week = page(activity, FragmentWeek.class);
        TestServer.await(() -> rows(week) == 2);

        // btn_device_own is the entry for this week; its plan is listed first once saved.
        submitWeekPlan(activity, R.id.btn_device_own, "新增本周计划", "北山隧道出口进洞");
        TestServer.await(() -> rows(week) == 3);
        assertTrue(text(row(week, 0), R.id.tv_week).startsWith("本周("));
        assertEquals("北山隧道出口进洞", text(row(week, 0), R.id.tv_plan));

        // btn_device_lease adds next week's plan, which goes to the top and pushes this week's
        // down to row 1.
        submitWeekPlan(activity, R.id.btn_device_lease, "新增下周计划", "清水河桥架梁");
        TestServer.await(() -> rows(week) == 4);
        assertTrue(text(row(week, 0), R.id.tv_week).startsWith("下周("));
        assertEquals("北山隧道出口进洞", text(row(week, 1), R.id.tv_plan));

        // Both weeks are written now: once the screen has the new status, neither entry can be picked.
        TestServer.await(() -> !openWeekMenu(activity).findViewById(R.id.btn_device_lease).isClickable());
        // dialogView reads the menu dialog that the wait above left open.
        assertFalse(dialogView().findViewById(R.id.btn_device_own).isClickable());
    }

    @Test
    public void addsADailyReportAndSeesItListed() {
        WPlanActivity activity = Robolectric.buildActivity(WPlanActivity.class).setup().get();
        activity.btn2.performClick();
        View day = page(activity, FragmentDay.class);
        TestServer.await(() -> rows(day) == 2);

        // The row's add button starts AddWorkPlanActivity for that day's report.
        row(day, 0).findViewById(R.id.tv_add).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AddWorkPlanActivity add = Robolectric.buildActivity(AddWorkPlanActivity.class, intent).setup().get();
        assertEquals("新增工作日志", text(add, R.id.tool_title));
        add.tvTodayContent.setText("完成K4+000-K4+500填方");
        add.tvTomorrowContent.setText("K4+500-K5+000填方压实");
        submit(add);

        // After submitting, the row shows today's content as its summary and tomorrow's as its
        // plan, and its add button is gone.
        TestServer.await(() -> "完成K4+000-K4+500填方".equals(text(row(day, 0), R.id.tv_summary)));
        assertEquals(View.GONE, row(day, 0).findViewById(R.id.tv_add).getVisibility());
        assertEquals("K4+500-K5+000填方压实", text(row(day, 0), R.id.tv_plan));
    }

    @Test
    public void opensThePlanPageOnTheWeekTab() {
        WorkPlanActivity activity = Robolectric.buildActivity(WorkPlanActivity.class).setup().get();
        // WorkPlanActivity opens on the week tab, marked by the left label and its visible
        // indicator.
        assertEquals("周计划", activity.tvLeft.getText().toString());
        assertEquals(View.VISIBLE, activity.ivLeft.getVisibility());
        View week = page(activity, FragmentWeek.class);
        TestServer.await(() -> rows(week) == 2);

        // The middle tab moves the pager to the day page and moves the indicator with it.
        activity.linMiddle.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.ivMiddle.getVisibility());
        assertEquals(View.GONE, activity.ivLeft.getVisibility());
        TestServer.await(() -> rows(page(activity, FragmentDay.class)) == 2);
    }

    @Test
    public void anEmptyPlanIsRefusedAndAWeekTakesOnePlan() {
        // With "flag" "add" and "wtype" 1, the screen adds a week plan; the second screen uses the
        // same Intent and so targets the same week.
        Intent intent = new Intent().putExtra("flag", "add").putExtra("wtype", 1);
        AddWeekPlanActivity first = Robolectric.buildActivity(AddWeekPlanActivity.class, intent).setup().get();
        // Content of only spaces counts as empty, so the prompt is refused at once with a toast.
        first.edContent.setText("   ");
        first.tvToolbarRight.performClick();
        clickText(dialogView(), "确定");
        assertEquals("请输入计划内容", ShadowToast.getTextOfLatestToast());

        first.edContent.setText("隧道进口二衬");
        submit(first);
        AddWeekPlanActivity again = Robolectric.buildActivity(AddWeekPlanActivity.class, intent).setup().get();
        again.edContent.setText("重复的计划");
        again.tvToolbarRight.performClick();
        clickText(dialogView(), "确定");
        // The duplicate is refused only after the server answers, so its toast is awaited rather
        // than asserted directly.
        TestServer.await(() -> "本周计划已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDailyReportNeedsTodayAndTomorrow() {
        AddWorkPlanActivity add = Robolectric.buildActivity(AddWorkPlanActivity.class,
                new Intent().putExtra("flag", "add")).setup().get();
        // Only today's content is filled in, so confirming asks for tomorrow's plan.
        add.tvTodayContent.setText("巡查工地");
        add.tvToolbarRight.performClick();
        clickText(dialogView(), "确定");
        assertEquals("请输入明日计划内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePeriodFilterKeepsRecentWeeksOnly() {
        // The Monday two weeks before this week, as an ISO date string for the seeded row's
        // "week".
        String twoWeeksAgo = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(2).toString();
        server.table("weekPlans").add(JsonParser.parseString("{\"id\":9,\"uid\":1,\"week\":\"" + twoWeeksAgo + "\",\"plan\":\"两周前的计划\"}"));
        WPlanActivity activity = Robolectric.buildActivity(WPlanActivity.class).setup().get();
        View week = page(activity, FragmentWeek.class);
        // The seeded row adds to the two plans of user 1, giving three; one more this-week plan
        // makes four.
        TestServer.await(() -> rows(week) == 3);
        submitWeekPlan(activity, R.id.btn_device_own, "新增本周计划", "本周巡检");
        TestServer.await(() -> rows(week) == 4);

        week.findViewById(R.id.iv_date).performClick();
        // The three-week filter keeps two of the four rows, and the one-week filter below keeps
        // only the plan just added.
        dialogView().findViewById(R.id.nearly_three_week).performClick();
        dialogView().findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> rows(week) == 2);
        week.findViewById(R.id.iv_date).performClick();
        // Both clicks go to the same filter dialog, so its view is taken once.
        View filter = dialogView();
        filter.findViewById(R.id.nearly_one_week).performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> rows(week) == 1);
        assertEquals("本周巡检", text(row(week, 0), R.id.tv_plan));
    }

    private void submitWeekPlan(WPlanActivity activity, int entry, String title, String plan) {
        // The entry id picks which week the started AddWeekPlanActivity writes, and the title
        // check confirms it.
        openWeekMenu(activity).findViewById(entry).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AddWeekPlanActivity add = Robolectric.buildActivity(AddWeekPlanActivity.class, intent).setup().get();
        assertEquals(title, text(add, R.id.tool_title));
        add.edContent.setText(plan);
        submit(add);
    }

    private View openWeekMenu(WPlanActivity activity) {
        // The tap is repeated until a dialog is showing, so a tap before the screen can open the
        // menu is simply tried again.
        TestServer.await(() -> {
            activity.ivEnd.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return dialogView();
    }

    /** Confirms the submit prompt, then closes the success notice, as a user does. */
    private void submit(Activity add) {
        clickText(add.findViewById(android.R.id.content), "提交");
        clickText(dialogView(), "确定");
        // The success notice is a later dialog with a close control, awaited because it appears
        // only after the server answers.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_close).performClick();
        // Closing the notice finishes the add screen, which makes the list page reload.
        TestServer.await(add::isFinishing);
    }

    private static View page(Activity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type among the activity's fragments,
        // or fails the test if there is none.
        for (Fragment fragment : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.recycle_view);
        // Counts adapter items, so rows that are not laid out still count.
        return list.getAdapter().getItemCount();
    }

    private static View row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.recycle_view);
        // The holder is null for a position that is not laid out, which fails here with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Always the most recent dialog, so callers must open the dialog they mean before calling
        // this.
        return dialog.getWindow().getDecorView();
    }

    private static void pick(int position) {
        View picker = dialogView();
        ((LoopView) picker.findViewById(R.id.loop_data)).setCurrentItem(position);
        picker.findViewById(R.id.tx_finish).performClick();
    }

    /**
     * Clicks a matching TextView and stops descending there, but keeps searching sibling branches,
     * so every match in the tree is clicked.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
