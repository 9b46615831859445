/*
 * Drives the competition screen through Robolectric against a stub server, reading what its pages
 * show after each user step. setUp starts the server, signs in, builds and sets up the activity,
 * and settles the main looper, and tearDown undoes these in reverse. page, list and row find a
 * fragment's view and the rows of its lists. months taps months in a month dialog, and rankings
 * moves to the rankings page with May to June 2025 chosen. Some tests also read the server's
 * tables to check whether a request was actually sent.
 */
package com.zenvevel.projectmanager.activitys.competition;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.competition.dialog.WeekDialog;
import com.zenvevel.projectmanager.activitys.competition.fragment.DayFragment;
import com.zenvevel.projectmanager.activitys.competition.fragment.LiveBroadcastFragment;
import com.zenvevel.projectmanager.activitys.competition.fragment.MonthFragment;
import com.zenvevel.projectmanager.activitys.competition.fragment.WeekFragment;
import com.zenvevel.projectmanager.activitys.cost.Screens;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;
import com.zenvevel.projectmanager.myView.rangeMonthView.MonthRangeDialog;
import com.zenvevel.projectmanager.uitls.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import rx.plugins.RxJavaHooks;
import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.cost.Screens.pick;
import static com.zenvevel.projectmanager.activitys.cost.Screens.settle;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The labour competition as the home page opens it: the live page and the rankings. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionAtyTest {

    /**
     * Started fresh for each test and stopped in tearDown; tests read its tables (for example
     * "competitionComments") to see what the screen sent.
     */
    private StubServer server;
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<CompetitionAty> screen;
    private CompetitionAty activity;

    @Before
    public void setUp() throws Exception {
        // The server is running and the user is signed in before the activity is built and set up;
        // tests read views only after the settle() that follows.
        server = TestServer.start();
        Screens.signIn();
        screen = Robolectric.buildActivity(CompetitionAty.class).setup();
        activity = screen.get();
        settle();
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the server stops. RxJavaHooks.reset() drops any RxJava
        // hooks in force, so the next test starts without them.
        screen.pause().stop().destroy();
        RxJavaHooks.reset();
        server.stop();
    }

    /**
     * Returns the view of the first attached fragment of the given type. If none is attached, the
     * test fails with that type's simple name rather than with a later NullPointerException.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /**
     * The id must name a RecyclerView inside the page, or the cast fails.
     */
    private static RecyclerView list(View page, int id) {
        return (RecyclerView) page.findViewById(id);
    }

    /** Row i of a list, scrolled into sight. */
    private static View row(View page, int id, int i) {
        // Scrolling and then idling the main looper lets the list lay out position i; without
        // that, findViewHolderForAdapterPosition can return null and .itemView throws.
        RecyclerView list = list(page, id);
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps months of 2025 in the month dialog of a ranking page and confirms them. */
    private void months(String tag, int... months) {
        // The dialog is found by the tag its page shows it under; months are 1-based here, so 6
        // means June.
        MonthRangeDialog dialog = (MonthRangeDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        for (int month : months) {
            // The year argument is an index counted from five years before the current year; in
            // 2027, for example, 2025 - (2027 - 5) = 3. The month is passed zero-based, so June
            // (6) becomes 5.
            dialog.onDateClick(2025 - (Calendar.getInstance().get(Calendar.YEAR) - 5), month - 1);
        }
        // Confirming applies the picked months, and settle() lets the page reload before callers
        // read it.
        dialog.getView().findViewById(R.id.btn_sure).performClick();
        settle();
    }

    /**
     * Moves the pager to item 1, opens the month range dialog from layout_date, and picks May and
     * June 2025, so each ranking test starts from the same two-month range.
     */
    private void rankings() {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        page(MonthFragment.class).findViewById(R.id.layout_date).performClick();
        settle();
        months("MonthRange", 5, 6);
    }

    @Test
    public void theLivePageShowsTheProgressOfTheChosenDay() {
        // Read before any date is picked, so these are the page's first values: the project name
        // and the no-record message.
        View live = page(LiveBroadcastFragment.class);
        assertEquals("城北快速路", text(live, R.id.tv_project));
        assertEquals("暂无相关记录", text(live, R.id.tv_record));

        // The date picker opens as a Dialog; year, month and day are set on its three loops, and
        // tx_finish applies them.
        live.findViewById(R.id.layout_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, R.id.loop_year, 2025);
        pick(dialog, R.id.loop_month, 6);
        pick(dialog, R.id.loop_day, 10);
        dialog.findViewById(R.id.tx_finish).performClick();
        settle();
        assertEquals("2025-06-10", text(live, R.id.tv_date));
        assertEquals("21℃—30℃", text(live, R.id.tv_temperature));
        assertEquals("北山隧道进口上导掘进6米，仰拱浇筑4米；清水河桥3#、4#桩基成孔。", text(live, R.id.tv_record));
        assertEquals("75.0%", text(live, R.id.tv_sd));
        assertEquals("日进尺：6米", text(live, R.id.tv_day_footage1));
        assertEquals("计划日进尺：8米", text(live, R.id.tv_plan_footage1));
        // row() scrolls to index 2 so that the third tunnel row exists before it is read.
        assertEquals(3, list(live, R.id.list_tunnel).getAdapter().getItemCount());
        assertEquals("累计进尺：12米", text(row(live, R.id.list_tunnel, 0), R.id.tv_cumulative_footage1));
        assertEquals("3#、4#完成；", text(row(live, R.id.list_tunnel, 2), R.id.tv_zj));
    }

    @Test
    public void aCommentIsPostedAndReadButAnEmptyOneIsNotSent() {
        View live = page(LiveBroadcastFragment.class);
        // The count starts at one comment, which is also the number of rows in the server's
        // comment table.
        assertEquals("（共1条）", text(live, R.id.tv_comments_amount));
        EditText input = (EditText) live.findViewById(R.id.et_input);
        // Whitespace-only input counts as empty: it gives a toast, and the table still holds one
        // row, so no request was sent.
        input.setText("  ");
        live.findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("competitionComments").size());

        // A real comment clears the input and opens a dialog. rl_close must be pressed before the
        // count and the list are read.
        input.setText("隧道进度很快，点赞！");
        live.findViewById(R.id.btn_send).performClick();
        settle();
        assertEquals("", input.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_close).performClick();
        settle();
        assertEquals("（共2条）", text(live, R.id.tv_comments_amount));
        // The new comment comes first in the list and carries the signed-in user's name.
        assertEquals("隧道进度很快，点赞！", text(row(live, R.id.list_comments, 0), R.id.tv_comment_content));
        assertEquals("张建国", text(row(live, R.id.list_comments, 0), R.id.tv_user_name));
    }

    @Test
    public void theRankingFollowsTheChosenMonthsAndWeeks() {
        rankings();
        View month = page(MonthFragment.class);
        assertEquals("2025年5月  至  2025年6月", text(month, R.id.tv_date));
        // The eight rows mix kinds: row 0 carries a contest type in tv_type, while row 1 carries a
        // name and a percentage.
        assertEquals(8, list(month, R.id.list_view).getAdapter().getItemCount());
        assertEquals("桥梁产值擂台赛", text(row(month, R.id.list_view, 0), R.id.tv_type));
        assertEquals("主桥", text(row(month, R.id.list_view, 1), R.id.tv_name));
        assertEquals("103.3%", text(row(month, R.id.list_view, 1), R.id.tv_percentage));

        // Switching to the week tab and choosing June in the "MonthSingle" dialog shows the week
        // 2025-06-02 to 2025-06-08.
        activity.findViewById(R.id.btn_week).performClick();
        settle();
        View week = page(WeekFragment.class);
        week.findViewById(R.id.layout_state).performClick();
        settle();
        months("MonthSingle", 6);
        assertEquals("2025-06-02 至 2025-06-08", text(week, R.id.tv_date));
        assertEquals("清水河桥", text(row(week, R.id.list_view, 1), R.id.tv_name));
        assertEquals("110.0%", text(row(week, R.id.list_view, 1), R.id.tv_percentage));

        // In the WeekDialog, found by its tag, child 1 of the list is the following week. The text
        // then uses two spaces around 至, unlike the single spaces after choosing a month, and the
        // test expects both forms.
        week.findViewById(R.id.layout_date).performClick();
        settle();
        WeekDialog dialog = (WeekDialog) activity.getSupportFragmentManager().findFragmentByTag("WeekDialog");
        ((RecyclerView) dialog.getView().findViewById(R.id.dialog_list_view)).getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.btn_sure).performClick();
        settle();
        assertEquals("2025-06-09  至  2025-06-15", text(week, R.id.tv_date));
        assertEquals("主桥", text(row(week, R.id.list_view, 1), R.id.tv_name));
        assertEquals("115.0%", text(row(week, R.id.list_view, 1), R.id.tv_percentage));
    }

    @Test
    public void aShotcreteAmountIsRecordedOnlyWhenGiven() {
        // Reaches the same June week as the ranking test before picking a project.
        rankings();
        activity.findViewById(R.id.btn_week).performClick();
        settle();
        View week = page(WeekFragment.class);
        week.findViewById(R.id.layout_state).performClick();
        settle();
        months("MonthSingle", 6);
        // Item 2 of the project picker lists the entry whose third row is 引道, at -100.0% before
        // any amount is given.
        week.findViewById(R.id.layout_project).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.loop_data)).setCurrentItem(2);
        picker.findViewById(R.id.tx_finish).performClick();
        settle();
        assertEquals("引道", text(row(week, R.id.list_view, 2), R.id.tv_name_branch));
        assertEquals("-100.0%", text(row(week, R.id.list_view, 2), R.id.tv_percentage));

        // The row is tapped first, and then its iv_fact icon opens the amount form as a dialog.
        row(week, R.id.list_view, 2).performClick();
        row(week, R.id.list_view, 2).findViewById(R.id.iv_fact).performClick();
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With et_value empty, btn_ok only gives a toast; nothing is submitted.
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入实际用量", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_value)).setText("33");
        // With 33 entered, a confirm dialog appears and 确定 is tapped in it. After the submission,
        // 引道 moves to row 0 at 10.0%.
        form.findViewById(R.id.btn_ok).performClick();
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("引道", text(row(week, R.id.list_view, 0), R.id.tv_name_branch));
        assertEquals("10.0%", text(row(week, R.id.list_view, 0), R.id.tv_percentage));
    }

    @Test
    public void theDayRankingShowsTheProgressOfTheChosenDays() {
        rankings();
        View month = page(MonthFragment.class);
        // btn_day stays hidden until item 1 of the project picker, the progress ranking, is
        // chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_day).getVisibility());
        month.findViewById(R.id.layout_project).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.loop_data)).setCurrentItem(1);
        picker.findViewById(R.id.tx_finish).performClick();
        settle();
        assertEquals("进度排行榜", text(month, R.id.tv_project));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_day).getVisibility());

        activity.findViewById(R.id.btn_day).performClick();
        settle();
        View day = page(DayFragment.class);
        // The day range comes from an activity started for a result. The test hands back
        // range_start_date and range_end_date itself; Calendar.JUNE is used because
        // GregorianCalendar months are zero-based.
        day.findViewById(R.id.layout_date).performClick();
        Intent result = new Intent()
                .putExtra("range_start_date", new GregorianCalendar(2025, Calendar.JUNE, 2).getTime())
                .putExtra("range_end_date", new GregorianCalendar(2025, Calendar.JUNE, 8).getTime());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        settle();
        assertEquals("2025-06-02 至 2025-06-08", text(day, R.id.tv_date));
        assertEquals(4, list(day, R.id.list_view).getAdapter().getItemCount());
        assertEquals("清水河桥", text(row(day, R.id.list_view, 0), R.id.tv_name_branch));
        assertEquals("110.0%", text(row(day, R.id.list_view, 0), R.id.tv_percentage));
    }

    @Test
    public void theRankingScreenshotGoesToTheShareService() {
        rankings();
        // Storage permissions are granted before the screenshot is tapped; the test then expects a
        // non-empty file at FileUtil.getFilePath().
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_shot).performClick();
        settle();
        assertTrue(new File(FileUtil.getFilePath()).length() > 0);
        View share = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, share.findViewById(R.id.layout_image).getVisibility());

        // Without the WeChat package installed, sharing only asks for it to be installed.
        share.findViewById(R.id.share_circle).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Once a package named com.tencent.mm is registered, sharing is attempted and ends in the
        // failure toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        share.findViewById(R.id.share_circle).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
