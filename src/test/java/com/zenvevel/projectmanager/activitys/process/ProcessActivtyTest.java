/*
 * Tests ProcessActivty, the tunnel progress pager, and WorkProcessTimeActivity, its four stage
 * tabs, against a stub server with user 1 signed in. Messages saved through
 * PmApplication.dbManager feed the marquee; they are kept in the app database, so tearDown deletes
 * them. start() opens the pager for a project id, while the time screen is launched directly with
 * a unit project id and a pointer index. assertPage finds a tab's fragment by the tag the view
 * pager gives it and checks its list text, calling frame() so rows get laid out between polls.
 */
package com.zenvevel.projectmanager.activitys.process;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work process of a project's tunnels (unit project 11 of project 1 is seeded with 2.5 cycles). */
@RunWith(RobolectricTestRunner.class)
public class ProcessActivtyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        // Stored messages outlive the stub server, so they must be deleted here or the next test
        // would see them.
        PmApplication.dbManager.deleteAllMainMsg();
        server.stop();
    }

    private ProcessActivty start(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProcessActivty.class).putExtra("pid", pid);
        return Robolectric.buildActivity(ProcessActivty.class, intent).setup().get();
    }

    @Test
    public void pagesThroughTheUnitProjectsWithTheStoredMessagesAbove() {
        // One main message with two sub messages for unit project 11. The marquee is expected to
        // list both sub texts in order, each followed by a bar.
        MsgMain main = new MsgMain(null, 7, 0, 1, "安全提醒", 0, 5, "安全", 0);
        PmApplication.dbManager.saveMianMsg(main);
        PmApplication.dbManager.saveSubMsg(main, new MsgSub(null, 1, 11, 0, "北山隧道掌子面注意排险", 0, main.getId()));
        PmApplication.dbManager.saveSubMsg(main, new MsgSub(null, 2, 11, 0, "雨季注意洞口排水", 1, main.getId()));

        ProcessActivty activity = start("1");
        // The view is looked up afresh on each poll, and null is allowed, because the pager page
        // may not be inflated yet when the wait begins.
        TestServer.await(() -> activity.findViewById(R.id.tv_kaiwa_time) != null
                && "3时50分0秒".equals(((TextView) activity.findViewById(R.id.tv_kaiwa_time)).getText().toString()));

        assertEquals(1, activity.mViewPager.getAdapter().getCount());
        assertEquals("北山隧道", ((TextView) activity.findViewById(R.id.project_name)).getText().toString());
        // The seeded cycles are expected to turn the pointer to 90 degrees and show both the
        // centre button and the message strip.
        assertEquals(90f, activity.findViewById(R.id.circle_pointer).getRotation(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_center_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.layoutOrderMsg.getVisibility());
        assertEquals("北山隧道掌子面注意排险|雨季注意洞口排水|", texts(activity.mMarqueeView));

        // The chuzha button opens the time screen for unit project 11 with pointer 1, the same
        // values the next test starts from.
        activity.findViewById(R.id.btn_chuzha).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkProcessTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("cid", 0));
        assertEquals(1, next.getIntExtra("pointer", -1));
    }

    @Test
    public void readsTheFourStageTabsStartingAtThePointer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkProcessTimeActivity.class)
                .putExtra("cid", 11).putExtra("pointer", 1);
        WorkProcessTimeActivity activity = Robolectric.buildActivity(WorkProcessTimeActivity.class, intent).setup().get();
        // Pointer 1 alone, before any click, must select the chuzha tab and page 1.
        assertTrue(activity.btnChuzha.isChecked());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertPage(activity, 1, "暂未完工", "请等待", "2时30'", "2时20'");

        // tabs and buttons are indexed by page. Index 1 is null because page 1 is checked above,
        // and the loop over pages 3, 0 and 2 skips it.
        String[][] tabs = {{"4时", "3时50'"}, null, {"2时"}, {"1时30'"}};
        View[] buttons = {activity.btnKaiwa, null, activity.btnLijia, activity.btnPenjiang};
        // Visiting pages out of order checks that each click moves the pager to its own page
        // rather than stepping one along.
        for (int page : new int[]{3, 0, 2}) {
            buttons[page].performClick();
            assertEquals(page, activity.viewPager.getCurrentItem());
            assertPage(activity, page, tabs[page]);
        }
    }

    /** Lets a frame pass, so that lists lay out the rows they were given. */
    public static boolean frame() {
        // idleFor advances the paused main looper by 20 ms and runs the tasks that fall due in
        // that span. The method returns true so it can sit at the front of an await condition
        // joined by &&.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private void assertPage(WorkProcessTimeActivity activity, int page, String... shown) {
        // android:switcher:<pager id>:<page> is the tag FragmentPagerAdapter gives its fragments,
        // so this finds the page's fragment without going through the adapter.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        View list = fragment.getView().findViewById(R.id.order_recycler_view);
        // A frame is let pass on every poll before the text is read, because the list lays out its
        // rows only when the looper runs.
        TestServer.await(() -> frame() && texts(list).contains(shown[0]));
        String text = texts(list);
        for (String s : shown) {
            assertTrue(text + " lacks " + s, text.contains(s));
        }
        // Pages 0 and 1 are expected to list three rows, and pages 2 and 3 two rows, with the
        // count coming first in the text, followed by a bar. For example, page 3 must begin with
        // 2|.
        int rows = page < 2 ? 3 : 2;
        assertTrue(text, text.startsWith(rows + "|"));
    }

    @Test
    public void aProjectWithoutTunnelsShowsTheEmptyPageAndAnUnknownOneTheServersMessage() {
        ProcessActivty activity = start("2");
        // Project 2 has no unit projects, so the empty-state text is shown and the message strip
        // is hidden.
        TestServer.await(() -> texts(activity.stateLayout).contains("该项目暂时还没有单位工程"));
        assertEquals(View.GONE, activity.layoutOrderMsg.getVisibility());

        // Project 9 is unknown, and the server's message is expected in a toast.
        start("9");
        TestServer.await(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnknownUnitProjectIsReportedByTheTimeTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkProcessTimeActivity.class)
                .putExtra("cid", 99).putExtra("pointer", 0);
        Robolectric.buildActivity(WorkProcessTimeActivity.class, intent).setup();
        // Only setup is needed here; the toast for unit project 99 is then awaited.
        TestServer.await(() -> "单位工程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSwipeGuideShowsUntilItIsConfirmed() {
        start("1");
        // The guide popup appears once the pager opens. Confirming it must close it and store
        // order as true.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        guide.getContentView().findViewById(R.id.btn_know).performClick();
        assertFalse(guide.isShowing());
        assertTrue(PmApplication.getSpUtils().getBoolean("order", false));

        ProcessActivty again = start("1");
        TestServer.await(() -> again.mViewPager.getAdapter() != null);
        // The latest popup is still the first guide, which shows that the second start opened no
        // new one.
        assertEquals(guide, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
