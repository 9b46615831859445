/*
 * Exercises the vote screens against a stub server, with user 1 signed in. setUp opens the vote
 * list and waits for both of its pages. Tests then start the add form or a detail screen by
 * clicking, and build that activity from the intent the list recorded. Assertions read both the
 * screens and the server's "votes" table. That table starts with two votes: creating one adds a
 * third at index 2, and deleting one leaves a single row. Tests that need the seeded votes listed
 * first pick the 2025-03-01 to 2025-03-31 range.
 */
package com.zenvevel.projectmanager.activitys.voting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.activitys.voting.dialog.PersonnelDialog;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Votes: started with options, voters and an end time, listed, voted in, withdrawn and deleted. */
@RunWith(RobolectricTestRunner.class)
public class VotingTest {

    private StubServer server;
    /**
     * The list activity shared by every test; the helpers click its rows and read the intents it
     * starts.
     */
    private VotingAty votes;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        votes = Robolectric.buildActivity(VotingAty.class).setup().get();
        // Both pages are awaited, so no test begins on a list that is still loading.
        Ui.awaitList(votes, 0);
        Ui.awaitList(votes, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Picks every person of the first group in the person dialog and confirms. */
    public static void pickFirstGroup(FragmentActivity activity) {
        // The dialog may not be attached yet when the caller's click returns, so the fragment
        // manager is polled for the "PersonDialog" tag.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("PersonDialog") != null);
        PersonnelDialog dialog = (PersonnelDialog) activity.getSupportFragmentManager().findFragmentByTag("PersonDialog");
        RecyclerView groups = dialog.getDialog().findViewById(R.id.list_view);
        // Runs pending main-looper work so the group rows exist before getChildAt(0) is read;
        // without it the child could be null.
        ShadowLooper.idleMainLooper();
        groups.getChildAt(0).findViewById(R.id.iv_group).performClick();
        dialog.getDialog().findViewById(R.id.btn_sure).performClick();
        // Runs the work posted by the confirm button, so the caller sees the chosen people: in
        // startsAVote that is three selected voters, stored as [1,2,3].
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a row on the given page and builds the detail from the started intent. It returns
     * only once the theme text is non-empty, which means the detail reply has been shown.
     */
    private VotingDetailAty open(int page, int position) {
        Ui.row(Ui.list(votes, page).getRecyclerView(), position).performClick();
        VotingDetailAty detail = Robolectric.buildActivity(VotingDetailAty.class,
                shadowOf(votes).getNextStartedActivity()).setup().get();
        TestServer.await(() -> !Ui.text(detail, R.id.tv_theme).isEmpty());
        return detail;
    }

    private View option(VotingDetailAty detail, int position) {
        return Ui.row(detail.findViewById(R.id.list_view), position);
    }

    private AddVotingAty addForm() {
        // startsAVote finds the add button GONE before this switch; the click is made only after
        // page 1 is current.
        votes.viewPager.setCurrentItem(1);
        Ui.click(votes, R.id.btn_add);
        return Robolectric.buildActivity(AddVotingAty.class, shadowOf(votes).getNextStartedActivity()).setup().get();
    }

    private void option(AddVotingAty form, int index, String text) {
        // Rows are children of layout_vote_option, so index must name an existing row; a second
        // row appears only after row 0's operate button is clicked.
        LinearLayout options = form.findViewById(R.id.layout_vote_option);
        ((TextView) options.getChildAt(index).findViewById(R.id.et_input)).setText(text);
    }

    /** Picks one picture in the option row's picture grid. */
    private static void pickPicture(AddVotingAty form, View option) throws Exception {
        ViewGroup grid = option.findViewById(R.id.img_picker);
        // The last cell of the grid is clicked, and the test expects it to start an activity for a
        // result.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // A real 4x4 PNG is written to the cache dir, so the returned path names an existing image
        // file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "option.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The path list is delivered with RESULT_OK under the "result" key, which the form is
        // expected to read.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startsAVoteThatIsListedAsMine() throws Exception {
        // On the list's first page the add button is hidden.
        assertEquals(View.GONE, votes.findViewById(R.id.btn_add).getVisibility());
        AddVotingAty form = addForm();
        assertEquals("新建投票", Ui.text(form, R.id.tv_title));
        Ui.click(form, R.id.layout_name);
        Ui.pick(0);
        Ui.type(form, R.id.et_vote_theme, "项目部团建地点");
        option(form, 0, "青城山");
        // The operate button on row 0 adds row 1; without this click option(form, 1, ...) would
        // find no child.
        Ui.click(((LinearLayout) form.findViewById(R.id.layout_vote_option)).getChildAt(0), R.id.btn_operate);
        option(form, 1, "都江堰");
        pickPicture(form, ((LinearLayout) form.findViewById(R.id.layout_vote_option)).getChildAt(1));
        Ui.click(form, R.id.layout_time);
        // The end time is set one year ahead, and that year is later checked as the prefix of the
        // stored endTime.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        ((LoopView) ShadowDialog.getLatestDialog().findViewById(R.id.loop_year)).setCurrentItem(year - 1900);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        Ui.click(form, R.id.btn_voter);
        pickFirstGroup(form);
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.selected_list)).getAdapter().getItemCount());

        Ui.click(form, R.id.btn_initiate);
        // Success shows a dialog with a close control, and the form only finishes after it is
        // closed.
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rl_close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.isFinishing());

        // Index 2 is the new vote, after the two seeded rows.
        JsonObject vote = server.table("votes").get(2).getAsJsonObject();
        assertEquals("项目部团建地点", vote.get("theme").getAsString());
        assertEquals("1", vote.get("objectId").getAsString());
        assertEquals("[1,2,3]", vote.get("voters").toString());
        assertEquals("都江堰", vote.getAsJsonArray("items").get(1).getAsJsonObject().get("item").getAsString());
        // the option's picture goes with the option, not with the vote
        assertEquals(1, vote.getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonArray("pic").size());
        assertEquals(0, vote.getAsJsonArray("pic").size());
        assertTrue(vote.get("endTime").getAsString().startsWith(year + "-"));
        // The list reloads after the form closes; page 1 then holds only the new vote, marked 投票中.
        Ui.awaitList(votes, 1);
        assertEquals(1, Ui.list(votes, 1).getAdapter().getData().size());
        assertEquals("项目部团建地点", Ui.text(Ui.row(Ui.list(votes, 1).getRecyclerView(), 0), R.id.tv_title));
        assertEquals("投票中", Ui.text(Ui.row(Ui.list(votes, 1).getRecyclerView(), 0), R.id.tv_status));
    }

    @Test
    public void votesInAVoteAndWithdrawsTheVote() throws Exception {
        // Page 0 starts empty and shows the two March 2025 votes only after that range is picked.
        assertEquals(0, Ui.list(votes, 0).getAdapter().getData().size());
        Ui.click(Ui.page(votes, 0), R.id.btn_calendar);
        Ui.pickRange(votes, "2025-03-01", "2025-03-31");
        Ui.awaitList(votes, 0);
        assertEquals(2, Ui.list(votes, 0).getAdapter().getData().size());
        VotingDetailAty detail = open(0, 1);
        assertEquals("滨江大桥通车仪式日期", Ui.text(detail, R.id.tv_theme));
        assertEquals("单选", Ui.text(detail, R.id.tv_mode));
        // Before voting, option 0 holds the only vote: one voter out of one gives 100%.
        assertEquals("6月18日  100%", Ui.text(option(detail, 0), R.id.tv_item_content));

        Ui.click(option(detail, 1), R.id.btn_vote);
        TestServer.await(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已投", Ui.text(option(detail, 1), R.id.btn_vote));
        // After user 1 votes for option 1 there are two voters, one per option, so option 1 shows
        // 1 of 2 = 50%. The table confirms voters [2] and [1].
        assertEquals("6月28日  50%", Ui.text(option(detail, 1), R.id.tv_item_content));
        assertEquals("张建国", Ui.text(option(detail, 1), R.id.tv_voter));
        assertEquals("[2]", items(1).get(0).getAsJsonObject().get("voters").toString());
        assertEquals("[1]", items(1).get(1).getAsJsonObject().get("voters").toString());

        // In this single-choice vote a second vote is refused at once; the toast is read with no
        // wait.
        Ui.click(option(detail, 0), R.id.btn_vote);
        assertEquals("您已经投过票了", ShadowToast.getTextOfLatestToast());
        // Clicking the voted option again withdraws the vote, and that option's voters in the
        // table become empty.
        Ui.click(option(detail, 1), R.id.btn_vote);
        TestServer.await(() -> "已取消投票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("投票", Ui.text(option(detail, 1), R.id.btn_vote));
        assertEquals("[]", items(1).get(1).getAsJsonObject().get("voters").toString());
    }

    /**
     * Scans the votes table for the row whose vid equals the argument and returns its items. It
     * returns null when no row matches, so a wrong vid fails at the caller's get(...) with a
     * NullPointerException.
     */
    private JsonArray items(int vid) {
        for (int i = 0; i < server.table("votes").size(); i++) {
            JsonObject vote = server.table("votes").get(i).getAsJsonObject();
            if (vote.get("vid").getAsInt() == vid) {
                return vote.getAsJsonArray("items");
            }
        }
        return null;
    }

    @Test
    public void anEndedVoteShowsItsResultWithoutVoting() throws Exception {
        Ui.click(Ui.page(votes, 1), R.id.btn_calendar);
        Ui.pickRange(votes, "2025-03-01", "2025-03-31");
        Ui.awaitList(votes, 1);
        // With the March range, the first row of page 1 is an ended vote.
        assertEquals("已结束", Ui.text(Ui.row(Ui.list(votes, 1).getRecyclerView(), 0), R.id.tv_status));
        VotingDetailAty detail = open(1, 0);
        assertEquals("投票结果", Ui.text(detail, R.id.base_title));
        assertEquals("多选", Ui.text(detail, R.id.tv_mode));
        // Ended votes hide the vote button. The top option shows tv_high_vote, while the others
        // set it INVISIBLE, which keeps its space in the row.
        assertEquals(View.GONE, option(detail, 0).findViewById(R.id.btn_vote).getVisibility());
        assertEquals(View.VISIBLE, option(detail, 0).findViewById(R.id.tv_high_vote).getVisibility());
        assertEquals(View.INVISIBLE, option(detail, 1).findViewById(R.id.tv_high_vote).getVisibility());
        // Voter names are joined with "、".
        assertEquals("张建国、李明", Ui.text(option(detail, 0), R.id.tv_voter));
    }

    @Test
    public void deletesOnlyVotesTheUserStarted() throws Exception {
        // Both pages get the same range, so each lists its seeded vote before the long presses.
        for (int page = 0; page < 2; page++) {
            Ui.click(Ui.page(votes, page), R.id.btn_calendar);
            Ui.pickRange(votes, "2025-03-01", "2025-03-31");
            Ui.awaitList(votes, page);
        }
        // Row 1 of page 0 is a vote user 1 did not start, so the delete is refused with the toast
        // and no row is removed.
        Ui.row(Ui.list(votes, 0).getRecyclerView(), 1).performLongClick();
        Ui.press("确定");
        TestServer.await(() -> "只能删除自己发起的投票".equals(ShadowToast.getTextOfLatestToast()));
        Ui.row(Ui.list(votes, 1).getRecyclerView(), 0).performLongClick();
        Ui.press("确定");
        TestServer.await(() -> "已成功删除".equals(ShadowToast.getTextOfLatestToast()));
        // Only the user's own vote is removed: two rows become one.
        assertEquals(1, server.table("votes").size());
        Ui.awaitList(votes, 1);
        assertEquals(0, Ui.list(votes, 1).getAdapter().getData().size());
    }

    @Test
    public void refusesAVoteWithAnEmptyOptionOrWithoutVoters() {
        // Each initiate click is refused for the next missing field in turn: option text, end
        // time, then voters; the table keeps its two seeded votes.
        AddVotingAty form = addForm();
        Ui.click(form, R.id.layout_name);
        Ui.pick(1);
        Ui.type(form, R.id.et_vote_theme, "安全月活动方案");
        // Adding a row while row 0 is still empty is refused.
        Ui.click(((LinearLayout) form.findViewById(R.id.layout_vote_option)).getChildAt(0), R.id.btn_operate);
        assertEquals("请先填写已有的投票选项", ShadowToast.getTextOfLatestToast());
        Ui.click(form, R.id.btn_initiate);
        assertEquals("请将投票选项填写完整", ShadowToast.getTextOfLatestToast());
        option(form, 0, "知识竞赛");
        Ui.click(form, R.id.btn_initiate);
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
        Ui.click(form, R.id.layout_time);
        // Confirming the time dialog without changing it is enough to pass the end-time check.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        Ui.click(form, R.id.btn_initiate);
        assertEquals("请选择投票人员", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.table("votes").size());
    }
}
