/*
 * Tests the weekly plan and daily log screens against a stub server, with user 1 signed in. Its OA
 * id is set both in stored preferences and on the application. Every activity goes through
 * start(), which records its controller so tearDown can pause, stop and destroy it before the
 * server stops. Tests read a pager page's whole text through texts(). await() waits until an
 * expected entry appears and a given entry is absent. Submissions press the toolbar button and
 * then "确定" in the latest dialog.
 */
package com.zenvevel.projectmanager.activitys.workingplan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.abox.LoopView;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.texts;
import static com.zenvevel.projectmanager.activitys.process.ProcessActivtyTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OA weekly plans and daily logs of user 1 (OA account oa-1, 工程部), opened from the home page. */
@RunWith(RobolectricTestRunner.class)
public class WorkingPlanActivityTest {

    private StubServer server;
    /**
     * Controllers of activities built with start(), taken down in start order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        PmApplication.getSpUtils().putString("oauserid", "oa-1");
        PmApplication.setOaUserid("oa-1");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Each recorded activity is destroyed before the server stops, so none is still
            // running against it.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Builds and sets up the activity without an intent and records its controller for tearDown.
     */
    private <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    private static View page(WorkingPlanActivity activity, int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". If a
        // page is not created yet, the lookup is null and getView throws, so these tests read page
        // 1 only after clicking btn2.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView();
    }

    /** Waits until the page lists its own account's rows only. */
    private static String await(View page, String shown, String hidden) {
        // The page text is read three times per poll; in the assertions below, its entries appear
        // separated by "|".
        TestServer.await(() -> frame() && texts(page).contains(shown) && !texts(page).contains(hidden));
        return texts(page);
    }

    /**
     * Searches depth-first: the view itself is tested first, then each child in order. The first
     * TextView whose text equals the given text is clicked, and its performClick result is
     * returned.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views, so the
        // cast never fails; a leaf that does not match returns false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void submit(AddWeeklyActivity activity, String plan) {
        activity.edContent.setText(plan);
        activity.tvToolbarRight.performClick();
        // The confirmation dialog must contain a "确定" text view; if none took the click, the test
        // fails here.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void listsTheWeeklyAndDailyPlansSwitchingPages() {
        WorkingPlanActivity activity = start(WorkingPlanActivity.class);
        String weekly = await(page(activity, 0), "清水河桥桩基验收", "完成二月成本核算");
        // The weekly page shows department and user, week 10 with its 2025-03-03 to 2025-03-09
        // span, and an older week 9 entry.
        for (String s : new String[]{"工程部", "张建国", "第10周", "(2025-03-03至2025-03-09)", "第9周", "北山隧道完成两个循环"}) {
            assertTrue(weekly + " lacks " + s, weekly.contains(s));
        }
        // The add icon becomes visible only after loading, so the test waits before clicking it
        // below.
        TestServer.await(() -> activity.ivEnd.getVisibility() == View.VISIBLE);

        activity.btn2.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        String daily = await(page(activity, 1), "2025年03月04日 周二", "核对二月材料款");
        // A daily entry reads as the summary, then 明日计划, then tomorrow's plan.
        assertTrue(daily, daily.contains("第三循环开挖完成，开始出渣|明日计划|出渣后立架"));
        assertTrue(daily, daily.contains("2025年03月03日 周一"));

        // On page 1 the same icon starts AddDailyActivity; after switching back to page 0 it
        // starts AddWeeklyActivity.
        activity.ivEnd.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddDailyActivity.class.getName(), next.getComponent().getClassName());
        // Built without the recorded intent; its two date fields are expected to show today and
        // the next day, both formatted through getMatriDate.
        AddDailyActivity add = start(AddDailyActivity.class);
        assertEquals(DateTimeUtils.getMatriDate(DateTimeUtils.getCurDate("yyyy-MM-dd")), add.tvTodayDate.getText().toString());
        assertEquals(DateTimeUtils.getMatriDate(DateTimeUtils.getNextDay(new Date(), "yyyy-MM-dd")), add.tvTomorrowDate.getText().toString());

        activity.btn1.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        activity.ivEnd.performClick();
        assertEquals(AddWeeklyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void submit(AddDailyActivity activity, String today, String tomorrow) {
        activity.tvTodayContent.setText(today);
        activity.tvTomorrowContent.setText(tomorrow);
        activity.tvToolbarRight.performClick();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void submitsADailyLogAndSeesItListedForToday() {
        AddDailyActivity add = start(AddDailyActivity.class);
        submit(add, "北山隧道第四循环立架完成", "第四循环开挖");
        // Finishing is the success signal; only after it is the toast read.
        TestServer.await(() -> add.isFinishing());
        assertEquals("日志上传成功", ShadowToast.getTextOfLatestToast());

        WorkingPlanActivity plans = start(WorkingPlanActivity.class);
        plans.btn2.performClick();
        String text = await(page(plans, 1), "北山隧道第四循环立架完成", "核对二月材料款");
        String today = DateTimeUtils.getMatriDate(DateTimeUtils.getCurDate("yyyy-MM-dd"));
        // The new log, dated today, is listed directly before the seeded 2025-03-04 log.
        assertTrue(text, text.contains(today + "|今日总结|北山隧道第四循环立架完成|明日计划|第四循环开挖|"
                + DateTimeUtils.getMatriDate("2025-03-04")));
    }

    @Test
    public void theDailyFormRefusesAnEmptyEntryAndASecondLogForTheDay() {
        AddDailyActivity add = start(AddDailyActivity.class);
        // Text made only of spaces counts as empty. Today's summary is checked first, then
        // tomorrow's plan, and the form stays open.
        submit(add, "  ", "第四循环开挖");
        assertEquals("请输入今日工作总结", ShadowToast.getTextOfLatestToast());
        submit(add, "北山隧道第四循环立架完成", "  ");
        assertEquals("请输入明日工作计划", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        submit(add, "北山隧道第四循环立架完成", "第四循环开挖");
        TestServer.await(() -> add.isFinishing());
        // A second form for the same day is refused with "今日日志已提交" and stays open.
        AddDailyActivity again = start(AddDailyActivity.class);
        submit(again, "另一份日志", "另一份计划");
        TestServer.await(() -> "今日日志已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void submitsAWeeklyPlanAndSeesItListedForThisWeek() {
        WorkingPlanActivity plans = start(WorkingPlanActivity.class);
        View weekly = page(plans, 0);
        await(weekly, "清水河桥桩基验收", "完成二月成本核算");

        AddWeeklyActivity add = start(AddWeeklyActivity.class);
        assertEquals("提交", add.tvToolbarRight.getText().toString());
        // The listed text later contains the plan without its surrounding spaces.
        submit(add, "  完成北山隧道第三循环立架  ");
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_close) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("周计划上传成功", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        done.findViewById(R.id.rl_close).performClick();
        // Closing the success dialog finishes the form.
        assertTrue(frame() && add.isFinishing());

        // The page found before the form opened is awaited again until a "本周" entry appears.
        String text = await(weekly, "本周|", "完成二月成本核算");
        // The new plan heads the list as this week's entry, followed by the seeded week 10 entry.
        assertTrue(text, text.startsWith("工程部|张建国|本周|"));
        assertTrue(text, text.contains("完成北山隧道第三循环立架|第10周|"));
    }

    @Test
    public void theWeeklyFormRefusesAnEmptyPlanAndASecondOneForTheWeek() {
        AddWeeklyActivity add = start(AddWeeklyActivity.class);
        // A plan made only of spaces is refused and the form stays open.
        submit(add, "   ");
        assertEquals("请输入计划内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        submit(add, "完成清水河桥墩身浇筑");
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_close) != null);
        // A second weekly plan in the same week is refused with "本周计划已提交" and stays open.
        AddWeeklyActivity again = start(AddWeeklyActivity.class);
        submit(again, "另一份周计划");
        TestServer.await(() -> "本周计划已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void theDailyListFollowsTheChosenDepartmentAndDateRange() {
        WorkingPlanActivity activity = start(WorkingPlanActivity.class);
        activity.btn2.performClick();
        View daily = page(activity, 1);
        await(daily, "出渣后立架", "核对二月材料款");

        daily.findViewById(R.id.tv_project).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.loop_data)).setCurrentItem(1);
        picker.findViewById(R.id.tx_finish).performClick();
        String text = await(daily, "核对二月材料款", "出渣后立架");
        assertTrue(text, text.startsWith("财务部|李明|"));

        daily.findViewById(R.id.iv_date).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        // The nearly_day7 choice yields a range with no logs for that department, so the page
        // shows "暂无数据".
        range.findViewById(R.id.nearly_day7).performClick();
        range.findViewById(R.id.btn_ok).performClick();
        await(daily, "暂无数据", "核对二月材料款");
    }
}
