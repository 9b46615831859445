/*
 * Checks the project device list against the stub server's data: the totals header, each filter
 * picker, the date range and paging. open builds the list for a project id, and await idles the
 * main looper and then waits for the list to stop refreshing. Every filter change is followed by
 * await before the list's adapter data is read. names reads the device names in the order the
 * adapter holds them.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceEntity;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The device ledger of a project: totals, the filters and paging. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

    private StubServer server;
    private DeviceListActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String prjId) {
        Activity project = Robolectric.setupActivity(Activity.class);
        // A bare Activity stands as the caller for newInstance, which builds the intent carrying
        // the project id.
        activity = Robolectric.buildActivity(DeviceListActivity.class, DeviceListActivity.newInstance(project, prjId))
                .setup().get();
        await();
    }

    private void await() {
        SRecyclerView list = activity.findViewById(R.id.list_view);
        // The refresh is started from main-thread work, so the looper is idled first. Otherwise
        // isRefreshing could still be false before the load has begun.
        ShadowLooper.idleMainLooper();
        TestServer.await(() -> !list.isRefreshing());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // The adapter's data is a raw list, so each row is cast to DeviceEntity.
        for (Object device : ((SRecyclerView) activity.findViewById(R.id.list_view)).getAdapter().getData()) {
            names.add(((DeviceEntity) device).getDeviceName());
        }
        return names;
    }

    @Test
    public void listsAProjectsOwnDevicesWithTheirTotals() {
        open("1");
        // Project 1's own devices, in the order the server returns them.
        assertEquals("[压路机, 挖掘机]", names().toString());
        assertEquals("2台", Ui.text(activity, R.id.tv_device_num));
        assertEquals("127.00万元", Ui.text(activity, R.id.tv_money));
        // The maintenance block counts one record costing 3500 yuan in total.
        assertEquals("1次", Ui.text(activity, R.id.tv_wb_num));
        assertEquals("3500元", Ui.text(activity, R.id.tv_wb_money));
        assertEquals("自有设备", Ui.text(activity, R.id.tv_device_type));
    }

    @Test
    public void filtersByTypeNameCompanySupplierAndDates() throws Exception {
        open("1");
        // The expand arrow reveals the extra filters. Its selected state marks it as open.
        Ui.click(activity, R.id.iv_expand);
        assertTrue(activity.findViewById(R.id.iv_expand).isSelected());

        Ui.click(activity, R.id.tv_supplier);
        Ui.pick(1);
        await();
        assertEquals("徐工机械", Ui.text(activity, R.id.tv_supplier));
        // Supplier index 1 leaves only the road roller.
        assertEquals("[压路机]", names().toString());

        Ui.click(activity, R.id.tv_device_type);
        Ui.pick(1);
        await();
        // Switching to the second device type, the leased devices, reloads the list and clears the
        // supplier filter.
        assertEquals("[汽车吊]", names().toString());
        assertEquals("", Ui.text(activity, R.id.tv_supplier));
        // The maintenance totals row is hidden for leased devices, and the money total becomes
        // that of the one leased crane.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_wb1).getVisibility());
        assertEquals("5.10万元", Ui.text(activity, R.id.tv_money));

        Ui.click(activity, R.id.tv_device_type);
        Ui.pick(0);
        await();
        Ui.click(activity, R.id.tv_device_company);
        Ui.pick(1);
        await();
        assertEquals("[压路机]", names().toString());

        // Switching type away and back again is the way to clear the company filter, since a type
        // change clears the other pickers.
        Ui.click(activity, R.id.tv_device_type);
        Ui.pick(1);
        await();
        Ui.click(activity, R.id.tv_device_type);
        Ui.pick(0);
        await();
        Ui.click(activity, R.id.tv_device_name);
        Ui.pick(0);
        await();
        assertEquals("[挖掘机]", names().toString());

        Ui.click(activity, R.id.btn_date);
        // Picks a February 2025 range, in which no device of the project falls, so the list and
        // count go to zero.
        Ui.pickRange(activity, "2025-02-01", "2025-02-28");
        await();
        assertEquals("2025-02-01 至 2025-02-28", Ui.text(activity, R.id.tv_time));
        assertEquals("[]", names().toString());
        assertEquals("0台", Ui.text(activity, R.id.tv_device_num));
    }

    @Test
    public void pagesThroughALongList() {
        // Adds 11 own devices to project 2, ids 101 to 111, with entry dates from 2025-03-11 to
        // 2025-03-21. With the one device the project already has, that makes 12.
        for (int i = 1; i <= 11; i++) {
            JsonObject device = new JsonObject();
            device.addProperty("id", 100 + i);
            device.addProperty("pid", "2");
            device.addProperty("deviceType", 0);
            device.addProperty("deviceName", "振动锤" + i);
            device.addProperty("entryTime", "2025-03-" + (10 + i));
            device.addProperty("buyAmount", "10000");
            server.table("devices").add(device);
        }
        open("2");
        // The first page holds 10 devices, while the header counts all 12.
        assertEquals(10, names().size());
        assertEquals("12台", Ui.text(activity, R.id.tv_device_num));

        RecyclerView recycler = ((SRecyclerView) activity.findViewById(R.id.list_view)).getRecyclerView();
        // Scrolling to the last loaded row triggers the next page load, which brings the list to
        // 12.
        recycler.scrollToPosition(9);
        TestServer.await(() -> names().size() == 12);
        // The project's original device comes last once both pages are in.
        assertEquals("混凝土泵车", names().get(11));
    }

    @Test
    public void aFilterWithNothingToOfferSaysSo() {
        open("2");
        Ui.click(activity, R.id.tv_device_type);
        // Project 2 has no leased devices, so the list is empty.
        Ui.pick(1);
        await();
        assertEquals("[]", names().toString());
        Ui.click(activity, R.id.tv_device_name);
        // With no devices, the name picker has no options and shows a toast instead of opening.
        // The toast is awaited because the options come from a request.
        TestServer.await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
