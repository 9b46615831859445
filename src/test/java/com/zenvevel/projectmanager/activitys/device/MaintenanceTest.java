/*
 * Covers the own-device detail screen of device 1 with its maintenance records, and the add/edit
 * form for those records. setUp opens the detail screen and waits until its one seeded record has
 * loaded, so every test starts from one row. form() builds the maintenance form from whatever
 * intent the detail screen last started. The tests check the fields the form requires, a picture
 * returned from the gallery, and the amount stored in yuan.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.entity.Maintain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An own device's details with its maintenance records, and records added and edited there. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    private StubServer server;
    private DeviceOwnDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        Activity list = Robolectric.setupActivity(Activity.class);
        detail = Robolectric.buildActivity(DeviceOwnDetailActivity.class, DeviceOwnDetailActivity.newIntent(list, 1)).setup().get();
        // The seeded data holds one maintenance record for device 1. Waiting here means records()
        // is filled before any test reads it.
        TestServer.await(() -> records().getData().size() == 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BaseQuickAdapter records() {
        // The list's adapter is a BaseQuickAdapter, whose getData gives the records in display
        // order.
        return (BaseQuickAdapter) ((RecyclerView) detail.findViewById(R.id.list_view)).getAdapter();
    }

    private Maintain record(int index) {
        return (Maintain) records().getData().get(index);
    }

    private AddMaintenanceActivity form() {
        // The add and edit buttons do not start the form in Robolectric. They only record the
        // intent, which is used here to build the form.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(AddMaintenanceActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDeviceWithItsMaintenanceRecords() {
        assertEquals("自有设备详情", Ui.text(detail, R.id.tool_title));
        assertEquals("挖掘机", Ui.text(detail, R.id.tv_device_name));
        // Purchase and entry amounts are shown in 10,000-yuan units with two decimals.
        assertEquals("85.00万元", Ui.text(detail, R.id.tv_buy_money));
        assertEquals("62.00万元", Ui.text(detail, R.id.tv_into_money));
        assertEquals("13600136000", Ui.text(detail, R.id.tv_operator_contact_number));
        assertEquals("赵师傅", record(0).getMName());
        assertEquals("更换液压油", record(0).getRemark());
    }

    @Test
    public void addsARecordWithAPictureThenEditsIt() throws Exception {
        Ui.click(detail, R.id.btn_add_maintain);
        AddMaintenanceActivity add = form();
        assertEquals("新增维保记录", Ui.text(add, R.id.tool_title));
        Ui.click(add, R.id.tv_wb_time);
        Ui.pickDate();
        Ui.type(add, R.id.tv_wb_person, "钱师傅");
        Ui.type(add, R.id.tv_purchase, "0.25");
        Ui.type(add, R.id.tv_content, "更换履带");
        // Writes a 3-byte file to the cache directory so the picked picture path points at a real
        // file for the upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wb1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        GridView pictures = add.findViewById(R.id.image_container);
        // The first grid cell is the add-picture slot. Clicking it starts the gallery for a
        // result.
        pictures.getChildAt(0).findViewById(R.id.img).performClick();
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Feeds the gallery's result back as the "result" string list of paths, as the form
        // expects.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        Ui.click(add, R.id.btn_submit);
        Ui.press("确定");
        TestServer.await(add::isFinishing);
        assertEquals("新增记录成功", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> records().getData().size() == 2);
        // The new record is listed first, ahead of the seeded one.
        assertEquals("钱师傅", record(0).getMName());
        assertTrue(record(0).getPic().get(0).getFilePath().endsWith("wb1.jpg"));

        RecyclerView rows = detail.findViewById(R.id.list_view);
        // Scrolling and idling the looper lays out the row, so its view holder exists.
        rows.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        // Adapter position 1 holds the record just added, as the prefilled form below shows. Its
        // modify icon opens the edit form.
        Ui.tap(detail, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_wb_modify));
        AddMaintenanceActivity edit = form();
        assertEquals("编辑维保记录", Ui.text(edit, R.id.tool_title));
        assertEquals("钱师傅", Ui.text(edit, R.id.tv_wb_person));
        // The cost is shown back in 10,000-yuan units, as typed.
        assertEquals("0.25", Ui.text(edit, R.id.tv_purchase));
        Ui.type(edit, R.id.tv_purchase, "0.3");
        Ui.type(edit, R.id.tv_content, "更换履带及链轮");
        Ui.click(edit, R.id.btn_submit);
        Ui.press("确定");
        TestServer.await(edit::isFinishing);
        assertEquals("编辑记录成功", ShadowToast.getTextOfLatestToast());

        JsonObject stored = server.table("maintains").get(1).getAsJsonObject();
        // The record is appended after the seeded one in the server table, and 0.3 × 10000 = 3000
        // is stored in yuan.
        assertEquals("3000", stored.get("amount").getAsString());
        assertEquals("更换履带及链轮", stored.get("remark").getAsString());
        assertEquals(record(0).getPic().get(0).getFilePath(), stored.getAsJsonArray("pic").get(0).getAsString());
        // The detail list reloads after the edit, so its text is awaited rather than read straight
        // away.
        TestServer.await(() -> "更换履带及链轮".equals(record(0).getRemark()));
    }

    @Test
    public void aRecordNeedsATimeAPersonAndACost() {
        Ui.click(detail, R.id.btn_add_maintain);
        AddMaintenanceActivity add = form();
        Ui.click(add, R.id.btn_submit);
        // Validation runs only after the confirm dialog is accepted, and it stops at the first
        // missing field: time, then person, then cost.
        Ui.press("确定");
        assertEquals("请选择维保时间", ShadowToast.getTextOfLatestToast());
        Ui.click(add, R.id.tv_wb_time);
        Ui.pickDate();
        Ui.click(add, R.id.btn_submit);
        Ui.press("确定");
        assertEquals("请输入维保人", ShadowToast.getTextOfLatestToast());
        Ui.type(add, R.id.tv_wb_person, "钱师傅");
        Ui.click(add, R.id.btn_submit);
        Ui.press("确定");
        assertEquals("请输入维保花费", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // None of the refused submits reached the server, so only the seeded record is stored.
        assertEquals(1, server.table("maintains").size());
    }
}
