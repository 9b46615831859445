/*
 * Robolectric tests drive the signed-in user's home screen against a stub server that each test
 * starts itself. home() walks the real start path: splash, a pause for routing, then the home
 * page. It then waits until the data-driven views exist. The tests read what the home page shows,
 * tap its entries and the screens they open, and check the server's tables where a tap should
 * change them. Expected counts come from the seeded data, or are recounted from the server's own
 * table so the two cannot drift apart.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.home.MessageListActivity;
import com.zenvevel.projectmanager.activitys.main.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The home page of a signed-in user: projects, counts, messages, to-dos and the module entries. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Shared by setUp, tearDown and the tests; its "messages" table is both the source of expected
     * counts and the place where a read mark must land.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and signs in uid 1 before any screen launches, so the
        // splash routes to the home page rather than the login screen.
        server = TestServer.start();
        Host.signIn();
    }

    @After
    public void tearDown() {
        // Pairs with setUp so every started server is stopped, whether the test passed or failed.
        server.stop();
    }

    /**
     * Static so other tests can reach the loaded home page the same way.
     */
    static HomePageActivity home() throws Exception {
        Activity splash = Host.launch();
        // The splash routes only after a delay; passing 1000 ms of main-looper time lets that step
        // run before follow looks for the started screen.
        Host.pass(1000);
        HomePageActivity home = Host.follow(splash);
        View jump = home.findViewById(R.id.iv_jump);
        // The jump icon and the unread badge appear only once server data has arrived; reading
        // counts earlier would see empty fields.
        TestServer.await(() -> jump.getVisibility() == View.VISIBLE && badge(home.getWindow().getDecorView()) != null);
        return home;
    }

    /**
     * Depth-first search of the view tree that returns the first QBadgeView found, or null. A leaf
     * that is not a ViewGroup ends the loop at once because the instanceof test fails.
     */
    private static QBadgeView badge(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // A child that is not itself a badge is searched recursively, so a badge nested at any
            // depth is found.
            QBadgeView badge = child instanceof QBadgeView ? (QBadgeView) child : badge(child);
            if (badge != null) {
                return badge;
            }
        }
        return null;
    }

    @Test
    public void showsTheFirstProjectWithItsCountsAndTheUnreadMessageCount() throws Exception {
        HomePageActivity home = home();
        // The first project's people and device counts and its date range, as the seeded data
        // gives them.
        assertEquals("3", Ui.text(home, R.id.tv_people_num));
        assertEquals("3", Ui.text(home, R.id.tv_device_num));
        assertEquals("2024.03-2026.12", Ui.text(home, R.id.tv_date));
        int unread = 0;
        // The expected badge number is recounted from the server: rows with uid 1 and read 0. For
        // example, two such rows out of five make the badge show 2.
        for (JsonElement message : server.table("messages")) {
            unread += message.getAsJsonObject().get("uid").getAsInt() == 1 && message.getAsJsonObject().get("read").getAsInt() == 0 ? 1 : 0;
        }
        assertEquals(unread, badge(home.getWindow().getDecorView()).getBadgeNumber());
    }

    @Test
    public void eachEntryOpensItsModule() throws Exception {
        HomePageActivity home = home();
        // Taps nine entries in this order; Host.started returns the nine requested screens in the
        // same order.
        int[] entries = {R.id.iv_header, R.id.layout_message, R.id.iv_jump, R.id.layout_todo, R.id.layout_competition,
                R.id.layout_assess, R.id.layout_institution, R.id.layout_talk, R.id.layout_office};
        for (int entry : entries) {
            Host.click(home, entry);
        }
        // Each name is the class name after ".activitys.", so the list pins both the target screen
        // and its package.
        assertEquals(Arrays.asList("percenter.PerCenterActivity", "homepage.MessageActivity", "homepage.EachProjectActivity",
                "homepage.ToDoingActivity", "competition.CompetitionAty", "assess.AssessActivity", "institution.InstitutionAty",
                "freetalk.TalkActivity", "workplan.WPlanActivity"), Host.started(home));
    }

    @Test
    public void theMessagesCountUnreadOnesByTypeAndReadingOneCountsItRead() throws Exception {
        HomePageActivity home = home();
        // The message entry opens the list of message types; follow builds the screen that was
        // requested.
        Host.click(home, R.id.layout_message);
        MessageActivity messages = Host.follow(home);
        RecyclerView types = messages.findViewById(R.id.recycle_view);
        List<String> rows = Host.rows(types, R.id.tv_name, R.id.tv_msg);
        // Only rows 0, 2 and 7 are checked. They cover a type with no unread messages, one with 1
        // and one with 2.
        assertEquals(Arrays.asList("投票比选 暂无新消息", "采购申请 1条新消息", "安全提醒 2条新消息"), Arrays.asList(rows.get(0), rows.get(2), rows.get(7)));

        // Row 7 is the safety-reminder type, whose two messages are then listed with the newest
        // first.
        types.getChildAt(7).performClick();
        MessageListActivity safety = Host.follow(messages);
        assertEquals("安全提醒", Ui.text(safety, R.id.tool_title));
        RecyclerView list = safety.findViewById(R.id.recycle_view);
        assertEquals(Arrays.asList("北山隧道进口掌子面渗水，请加强监测 2025-05-22 08:30", "明日有大风，请做好高空作业防护 2025-05-21 18:00"),
                Host.rows(list, R.id.tv_name, R.id.tv_time));

        // Opening the first message must mark msgId 17 as read on the server. The row stays
        // listed, but its unread tip is hidden.
        list.getChildAt(0).findViewById(R.id.contentView).performClick();
        JsonObject read = message(17);
        // The lambda polls the row object fetched once. The wait ends only when that object shows
        // read 1, the list still has 2 rows, and the first tip is gone.
        TestServer.await(() -> read.get("read").getAsInt() == 1 && Host.rows(list, R.id.tv_name).size() == 2
                && list.getChildAt(0).findViewById(R.id.iv_tip).getVisibility() == View.GONE);
        // The second message was not opened, so its tip stays visible.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_tip).getVisibility());
    }

    /**
     * Linear scan of the messages table by msgId; it returns null when no row matches.
     */
    private JsonObject message(int id) {
        for (JsonElement message : server.table("messages")) {
            if (message.getAsJsonObject().get("msgId").getAsInt() == id) {
                return message.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theToDosShowTheUnreadApplicationsByKind() throws Exception {
        HomePageActivity home = home();
        Host.click(home, R.id.layout_todo);
        ToDoingActivity todo = Host.follow(home);
        // The first count is filled in by a server response, so the test waits for it. The later
        // checks can then read settled values.
        TestServer.await(() -> Ui.text(todo, R.id.tv_msg_1).equals("1条消息"));
        assertEquals("0条消息", Ui.text(todo, R.id.tv_msg_2));
        assertEquals(View.VISIBLE, todo.findViewById(R.id.iv_tip1).getVisibility());
        assertEquals(View.GONE, todo.findViewById(R.id.iv_tip2).getVisibility());
        // menu6 must stay visible for this signed-in user.
        assertEquals(View.VISIBLE, todo.findViewById(R.id.menu6).getVisibility());
    }
}
