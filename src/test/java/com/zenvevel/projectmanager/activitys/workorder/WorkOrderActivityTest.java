/*
 * Exercises the work-order screens with Robolectric against a stub server signed in as user 1.
 * WorkOrderActivity pages the unit projects of a project and, from a step button, starts
 * WorkOrderTimeActivity with that unit's cid and a pointer that picks one of four tabs. assertPage
 * finds a tab's fragment by the "android:switcher:<pager id>:<position>" tag that
 * FragmentPagerAdapter gives its pages. It waits until frame() holds and the first expected text
 * is present, then checks that every expected string appears.
 */
package com.zenvevel.projectmanager.activitys.workorder;

import android.content.Intent;
import android.support.v4.app.Fragment;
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

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.device.Ui.texts;
import static com.zenvevel.projectmanager.activitys.process.ProcessActivtyTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work-order cycles of a project's tunnels, opened from the home page's menu. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderActivityTest {

    /**
     * Started and stopped around each test, so every test reads the same stub data.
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

    private WorkOrderActivity start(String pid) {
        // "pname" is the project name; the unit project's own name appears on the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderActivity.class)
                .putExtra("pid", pid).putExtra("pname", "城北快速路");
        return Robolectric.buildActivity(WorkOrderActivity.class, intent).setup().get();
    }

    @Test
    public void pagesThroughTheCyclesOfEachUnitProject() {
        WorkOrderActivity activity = start("1");
        // The view is absent until the first page is inflated, so the null check must come first
        // inside the wait.
        TestServer.await(() -> activity.findViewById(R.id.tv_kaiwa_time) != null
                && "3时50分0秒".equals(((TextView) activity.findViewById(R.id.tv_kaiwa_time)).getText().toString()));

        assertEquals("工序衔接", ((TextView) activity.findViewById(R.id.tool_title)).getText().toString());
        // Project 1 has a single tunnel unit project, so the pager holds one page.
        assertEquals(1, activity.mViewPager.getAdapter().getCount());
        assertEquals("北山隧道", ((TextView) activity.findViewById(R.id.project_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_chuzha_time).getVisibility());
        assertEquals(90f, activity.findViewById(R.id.circle_pointer).getRotation(), 0f);
        assertEquals(View.GONE, activity.layoutOrderMsg.getVisibility());

        // The step button starts the time screen for this page's unit project, cid 11, with
        // pointer 2 choosing the third tab.
        activity.findViewById(R.id.btn_lijia).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkOrderTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("cid", 0));
        assertEquals(2, next.getIntExtra("pointer", -1));
    }

    @Test
    public void readsTheFourTimeTabsThePointerChoosingTheFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderTimeActivity.class)
                .putExtra("cid", 11).putExtra("pointer", 2);
        WorkOrderTimeActivity activity = Robolectric.buildActivity(WorkOrderTimeActivity.class, intent).setup().get();
        // The pointer extra 2 both checks the matching tab and moves the pager to page 2.
        assertTrue(activity.tabLiJia.isChecked());
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertPage(activity, 2, "第2循环", "第1循环", "2时");

        // Index 2 is null in both arrays because page 2 was checked above and the loop skips it.
        View[] tabs = {activity.tabKaiwa, activity.tabChuzha, null, activity.tabPenJiang};
        String[][] shown = {{"第3循环", "3时50分", "4时"}, {"第3循环", "暂未完工", "请等待", "2时20分"}, null, {"第2循环", "1时30分"}};
        for (int page : new int[]{0, 1, 3}) {
            // Clicking each tab must move the pager to the same index before its page is read.
            tabs[page].performClick();
            assertEquals(page, activity.mViewPager.getCurrentItem());
            assertPage(activity, page, shown[page]);
        }
    }

    private void assertPage(WorkOrderTimeActivity activity, int page, String... shown) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        View list = fragment.getView().findViewById(R.id.order_recycler_view);
        // Only the first expected string is awaited; once it shows, the page is taken as loaded
        // and the rest are checked at once.
        TestServer.await(() -> frame() && texts(list).contains(shown[0]));
        String text = texts(list);
        for (String s : shown) {
            assertTrue(text + " lacks " + s, text.contains(s));
        }
    }

    @Test
    public void aProjectWithoutTunnelsShowsTheEmptyPage() {
        // Project 2 has no unit projects, so the state layout shows the empty text and the pager
        // gets no pages.
        WorkOrderActivity activity = start("2");
        TestServer.await(() -> texts(activity.stateLayout).contains("该项目暂时还没有单位工程"));
        assertEquals(0, activity.mViewPager.getChildCount());
    }

    @Test
    public void anUnknownUnitProjectShowsTheServersMessageInAnEmptyTab() {
        // Without a "pointer" extra the first tab is chosen; cid 99 has no unit project on the
        // server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderTimeActivity.class).putExtra("cid", 99);
        WorkOrderTimeActivity activity = Robolectric.buildActivity(WorkOrderTimeActivity.class, intent).setup().get();
        assertTrue(activity.tabKaiwa.isChecked());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        TestServer.await(() -> texts(fragment.getView()).contains("单位工程不存在"));
        // The server's error text appears in the tab while its list stays empty.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) fragment.getView().findViewById(R.id.order_recycler_view)).getAdapter().getItemCount());
    }
}
