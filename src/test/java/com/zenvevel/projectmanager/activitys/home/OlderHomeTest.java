/*
 * Tests the older sign-in screen and the home screen it leads to, against a fresh StubServer per
 * test. signInOnTheOlderScreen() asks for an SMS code for PHONE, reads the code the server
 * recorded, signs in, and returns the HomeActivity that Host.follow yields. The tests on that home
 * check the project menu's module entries, the GIS map's tunnel list, and deleting a purchase
 * message. Two more tests use Host.signIn() instead of the screen: one checks the order of
 * add-project field checks, one the no-network retry.
 */
package com.zenvevel.projectmanager.activitys.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.main.AddProjectActivity;
import com.zenvevel.projectmanager.activitys.main.Host;
import com.zenvevel.projectmanager.activitys.main.LogonActivity;
import com.zenvevel.projectmanager.activitys.main.NoNetWorkActivity;
import com.zenvevel.projectmanager.activitys.main.ProjectGISActivity;
import com.zenvevel.projectmanager.activitys.main.UnitProjectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The older sign-in and home: its project entries, its messages; adding a project; no network. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest {

    /**
     * The number the SMS code is requested for and then looked up by on the server.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets the text directly, the same way Ui.type does.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private HomeActivity signInOnTheOlderScreen() throws Exception {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        type(logon, R.id.phone_num_et, PHONE);
        logon.findViewById(R.id.get_code_btn).performClick();
        // The code is read back from the server once it has recorded one for PHONE, so the test
        // never needs a real SMS.
        TestServer.await(() -> server.smsCode(PHONE) != null);
        type(logon, R.id.msg_code_et, server.smsCode(PHONE));
        logon.findViewById(R.id.login_btn).performClick();
        // The wait ends either when uid 1 is stored or once more than one toast has been shown.
        TestServer.await(() -> PmApplication.getSpUtils().getInt("userUid", -1) == 1 || ShadowToast.shownToastCount() > 1);
        Host.pass(1500);
        return Host.follow(logon);
    }

    @Test
    public void eachEntryOfTheProjectMenuOpensItsModule() throws Exception {
        HomeActivity home = signInOnTheOlderScreen();
        // btn_change shows the project list, which must hold the two projects in this order.
        home.findViewById(R.id.btn_change).performClick();
        RecyclerView projects = home.findViewById(R.id.project_recycler_view);
        assertEquals(Arrays.asList("城北快速路", "滨江大桥"), Host.rows(projects, R.id.item_project_name));

        projects.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The project menu opens in its own window, so it is taken as the last view the shadow
        // window manager holds.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View menu = windows.get(windows.size() - 1);
        int[] entries = {R.id.ll_home_menu_gis, R.id.ll_home_menu_bim, R.id.ll_home_menu_order, R.id.ll_home_menu_safe,
                R.id.ll_home_menu_tong, R.id.ll_home_menu_log, R.id.ll_home_menu_assessment, R.id.ll_home_menu_material};
        // Each entry is clicked once. The started activities must match the entries in click
        // order, named by their path under the activitys package.
        for (int entry : entries) {
            menu.findViewById(entry).performClick();
        }
        assertEquals(Arrays.asList("main.ProjectGISActivity", "bim.BimIndexActivity", "workorder.WorkOrderActivity",
                "monitor.VideoListActivity", "mixstation.MixStationActivity", "workrecord.WorkRecordActivity",
                "assessment.AssessmentActivity", "material.MeterialActivity"), Host.started(home));

        // Opening GIS again and following it shows the map for the first project. Its tunnel
        // button lists that project's one tunnel.
        menu.findViewById(R.id.ll_home_menu_gis).performClick();
        ProjectGISActivity map = Host.follow(home);
        assertEquals("城北快速路", Ui.text(map, R.id.project_name));
        map.findViewById(R.id.gis_tunnel).performClick();
        UnitProjectActivity tunnels = Host.follow(map);
        assertEquals(Arrays.asList("北山隧道"), Host.rows(tunnels.findViewById(R.id.unit_project_list), R.id.item_project_name));
    }

    @Test
    public void theMessageTabListsMessagesAndDeletesOne() throws Exception {
        HomeActivity home = signInOnTheOlderScreen();
        home.findViewById(R.id.lin_msg).performClick();
        RecyclerView types = home.findViewById(R.id.recycle_view);
        // The third message type, index 2, is purchase requests, and the next click opens its
        // list.
        assertEquals("采购申请", Host.rows(types, R.id.tv_name).get(2));

        types.getChildAt(2).performClick();
        MessageListActivity purchases = Host.follow(home);
        RecyclerView list = purchases.findViewById(R.id.recycle_view);
        assertEquals(Arrays.asList("李明提交了钢材采购申请，请审批", "水泥采购申请已审批通过"), Host.rows(list, R.id.tv_name));
        // The server count is taken before deleting, so the check can prove that exactly one
        // record went.
        int messages = server.table("messages").size();
        list.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting asks for confirmation; only "确定" sends the delete.
        Host.press("确定");
        // Both the toast and the adapter count are awaited, since the row can leave the list after
        // the toast appears.
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1);
        assertEquals(messages - 1, server.table("messages").size());
    }

    @Test
    public void addingAProjectAsksForEachFieldInTurn() {
        Host.signIn();
        AddProjectActivity add = Robolectric.buildActivity(AddProjectActivity.class).setup().get();
        // The fields are checked in turn: name, then address, then phone. Filling the manager
        // field does not satisfy the phone check.
        add.findViewById(R.id.project_add_btn).performClick();
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.project_name_et, "南环线");
        add.findViewById(R.id.project_add_btn).performClick();
        assertEquals("请选择项目地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.project_addr_et, "南城区");
        type(add, R.id.project_manager_et, "王芳");
        add.findViewById(R.id.project_add_btn).performClick();
        assertEquals("请输入项目联系电话", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoNetworkScreensRetryStartsTheProgramAgain() throws Exception {
        Host.signIn();
        NoNetWorkActivity offline = Robolectric.buildActivity(NoNetWorkActivity.class).setup().get();
        // Retry must start a new splash screen. After 1000 is passed, the second activity that
        // splash starts is the home page.
        offline.findViewById(R.id.reconn_btn).performClick();
        Activity splash = Host.follow(offline);
        Host.pass(1000);
        assertEquals("homepage.HomePageActivity", Host.started(splash).get(1));
    }
}
