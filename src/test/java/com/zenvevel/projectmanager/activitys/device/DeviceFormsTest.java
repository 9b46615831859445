/*
 * Exercises the own-device and leased-device forms against the stub server. A new device is added
 * through the project list's add button and type dialog, and an existing one is edited from its
 * detail screen's edit button. After each submit the test reads the server's devices table
 * directly. The tests assert that amounts typed in 10,000-yuan units are stored as whole yuan,
 * that a leased device's total is rent plus freight, and that each refusal stops on the first bad
 * field with nothing stored. Ui supplies the typing, clicking, picking and confirm-dialog steps.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Own and leased devices added from the list and edited from their details, and the forms' rules. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFormsTest {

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

    /**
     * Scans the server's devices table for the first row with that exact deviceName. Returns null
     * when none matches, which the refusal tests use to prove nothing was stored.
     */
    private JsonObject device(String name) {
        for (JsonElement row : server.table("devices")) {
            if (name.equals(row.getAsJsonObject().get("deviceName").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Opens the project's device list and, through its add button, the form for the kind asked. */
    private <T extends Activity> T addForm(DeviceListActivity[] list, Class<T> form, int button) {
        // A bare Activity stands as the caller that DeviceListActivity.newInstance needs, here for
        // project "1".
        Activity project = Robolectric.setupActivity(Activity.class);
        list[0] = Robolectric.buildActivity(DeviceListActivity.class, DeviceListActivity.newInstance(project, "1")).setup().get();
        Ui.click(list[0], R.id.btn_add);
        // The add button raises a dialog that asks which kind of device to add. The button id
        // chosen there decides which form starts.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent intent = shadowOf(list[0]).getNextStartedActivity();
        // Fails early if the dialog button started a different form than the one asked for.
        assertEquals(form.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /** Opens a detail screen and, through its edit button, the edit form. */
    private <T extends Activity> T editForm(Activity detail, Class<T> form) {
        // The detail screen loads asynchronously. Its name field only fills once the load arrives,
        // so the edit button is pressed only after that.
        TestServer.await(() -> !Ui.text(detail, R.id.tv_device_name).isEmpty());
        Ui.click(detail, R.id.btn_edit);
        T edit = Robolectric.buildActivity(form, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The edit form fetches the device again, so the test waits until the form is prefilled
        // before it types over any field.
        TestServer.await(() -> !Ui.text(edit, R.id.tv_device_name).isEmpty());
        return edit;
    }

    private void submit(Activity form) {
        // Submit raises a confirmation dialog, and the request is sent only after its confirm
        // button is pressed.
        Ui.click(form, R.id.btn_submit);
        Ui.press("确定");
    }

    private void fillOwn(Activity form) {
        Ui.type(form, R.id.tv_device_name, "装载机");
        Ui.type(form, R.id.tv_device_model, "ZL50GN");
        Ui.type(form, R.id.tv_device_code, "ZZ-003");
        Ui.type(form, R.id.tv_device_area_code, "CB-03");
        // Each date field opens a date picker, and pickDate accepts it before the next field is
        // typed.
        Ui.click(form, R.id.tv_buy_time);
        Ui.pickDate();
        // Typed in 10,000-yuan units, this is stored as 365000.
        Ui.type(form, R.id.tv_buy_money, "36.5");
        Ui.click(form, R.id.tv_into_time);
        Ui.pickDate();
        Ui.type(form, R.id.tv_into_money, "30");
        Ui.type(form, R.id.tv_company_name, "城北路桥公司");
        Ui.type(form, R.id.tv_supplier_name, "柳工");
        Ui.type(form, R.id.tv_contract_unit, "城北路桥公司");
        Ui.type(form, R.id.tv_operator, "吴师傅");
        Ui.type(form, R.id.tv_contact_number, "13612345678");
    }

    @Test
    public void addsAnOwnDeviceThatThenShowsInTheList() {
        DeviceListActivity[] list = new DeviceListActivity[1];
        AddOwnDeviceActivity form = addForm(list, AddOwnDeviceActivity.class, R.id.btn_device_own);
        assertEquals("新增自有设备", Ui.text(form, R.id.tool_title));
        fillOwn(form);
        submit(form);
        // The form finishes itself once the server accepts the device.
        TestServer.await(form::isFinishing);
        assertEquals("新增设备成功", ShadowToast.getTextOfLatestToast());

        JsonObject added = device("装载机");
        assertEquals("1", added.get("pid").getAsString());
        assertEquals(0, added.get("deviceType").getAsInt());
        // 36.5 × 10000 = 365000, and 30 × 10000 = 300000, both stored as integer strings.
        assertEquals("365000", added.get("buyAmount").getAsString());
        assertEquals("300000", added.get("entryAmount").getAsString());
        assertEquals("CB-03", added.get("infieldNum").getAsString());
        assertEquals(Ui.text(form, R.id.tv_into_time), added.get("entryTime").getAsString());

        SRecyclerView rows = list[0].findViewById(R.id.list_view);
        // The list that opened the form reloads. Project 1 had two devices and now has three.
        TestServer.await(() -> rows.getAdapter().getData().size() == 3);
        assertEquals("3台", Ui.text(list[0], R.id.tv_device_num));
    }

    @Test
    public void editsAnOwnDeviceFromItsDetailsAndMovesItToAnotherProject() {
        Activity list = Robolectric.setupActivity(Activity.class);
        DeviceOwnDetailActivity detail = Robolectric.buildActivity(DeviceOwnDetailActivity.class,
                DeviceOwnDetailActivity.newIntent(list, 1)).setup().get();
        AddOwnDeviceActivity form = editForm(detail, AddOwnDeviceActivity.class);
        assertEquals("编辑自有设备", Ui.text(form, R.id.tool_title));
        assertEquals("PC200-8", Ui.text(form, R.id.tv_device_model));
        // The form shows the stored amount in 10,000-yuan units with six decimals: 850000 →
        // 85.000000.
        assertEquals("85.000000", Ui.text(form, R.id.tv_buy_money));

        Ui.type(form, R.id.tv_device_model, "PC220-8");
        Ui.click(form, R.id.tv_db_prj);
        // Choosing the second project, index 1, moves the device. The stored pid becomes "2".
        Ui.pick(1);
        assertEquals("滨江大桥", Ui.text(form, R.id.tv_db_prj));
        submit(form);
        TestServer.await(form::isFinishing);
        assertEquals("编辑设备成功", ShadowToast.getTextOfLatestToast());
        JsonObject edited = device("挖掘机");
        assertEquals("PC220-8", edited.get("deviceSpec").getAsString());
        assertEquals("2", edited.get("pid").getAsString());
        // The untouched purchase amount is stored back unchanged as 85 × 10000.
        assertEquals("850000", edited.get("buyAmount").getAsString());
    }

    @Test
    public void theOwnDeviceFormRefusesMissingFieldsAndBadPhones() {
        DeviceListActivity[] list = new DeviceListActivity[1];
        AddOwnDeviceActivity form = addForm(list, AddOwnDeviceActivity.class, R.id.btn_device_own);
        // Each check stops at the first failing field. A blank form reports the device name first.
        submit(form);
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        fillOwn(form);
        Ui.type(form, R.id.tv_supplier_name, "");
        submit(form);
        assertEquals("请输入供应商", ShadowToast.getTextOfLatestToast());
        Ui.type(form, R.id.tv_supplier_name, "柳工");
        // A seven-digit phone number is refused, while an eleven-digit one passes.
        Ui.type(form, R.id.tv_contact_number, "1361234");
        submit(form);
        assertEquals("请输入正确的操作手联系电话", ShadowToast.getTextOfLatestToast());
        // Runs any pending main-thread work, so a late finish or request would show before the two
        // checks below.
        ShadowLooper.idleMainLooper();
        assertFalse(form.isFinishing());
        assertNull(device("装载机"));
    }

    @Test
    public void addsALeasedDeviceWithItsTotal() {
        DeviceListActivity[] list = new DeviceListActivity[1];
        AddLeaseDeviceActivity form = addForm(list, AddLeaseDeviceActivity.class, R.id.btn_device_lease);
        assertEquals("新增租赁设备", Ui.text(form, R.id.tool_title));
        Ui.type(form, R.id.tv_device_name, "履带吊");
        Ui.type(form, R.id.tv_device_model, "SCC550E");
        Ui.type(form, R.id.tv_use_addr, "清水河桥");
        Ui.click(form, R.id.tv_into_time);
        Ui.pickDate();
        Ui.type(form, R.id.tv_into_freight, "0.8");
        Ui.type(form, R.id.tv_lease_money, "6");
        // The total field updates as the amounts are typed: freight 0.8 + rent 6 = 6.8.
        assertEquals("6.8", Ui.text(form, R.id.tv_total_money));
        Ui.type(form, R.id.tv_supplier_name, "宏达租赁");
        Ui.type(form, R.id.tv_supplier_contact_number, "13500135000");
        Ui.type(form, R.id.tv_contract_unit, "城北路桥公司");
        submit(form);
        TestServer.await(form::isFinishing);
        assertEquals("新增设备成功", ShadowToast.getTextOfLatestToast());

        JsonObject added = device("履带吊");
        assertEquals(1, added.get("deviceType").getAsInt());
        assertEquals("60000", added.get("rent").getAsString());
        assertEquals("8000", added.get("freight").getAsString());
        // For a leased device, buyAmount stores the total: 60000 rent + 8000 freight = 68000. The
        // record has no outAmount key.
        assertEquals("68000", added.get("buyAmount").getAsString());
        assertFalse(added.has("outAmount"));
    }

    @Test
    public void showsALeasedDeviceAndEditsItsRent() {
        Activity list = Robolectric.setupActivity(Activity.class);
        DeviceLeaseDetailActivity detail = Robolectric.buildActivity(DeviceLeaseDetailActivity.class,
                DeviceLeaseDetailActivity.newIntent(list, 3)).setup().get();
        TestServer.await(() -> !Ui.text(detail, R.id.tv_device_name).isEmpty());
        assertEquals("汽车吊", Ui.text(detail, R.id.tv_device_name));
        assertEquals("清水河桥", Ui.text(detail, R.id.tv_use_addr));
        assertEquals("4.50万元", Ui.text(detail, R.id.tv_rent_money));
        assertEquals("0.60万元", Ui.text(detail, R.id.tv_into_freight));
        // The total on the detail screen is rent plus freight: 4.50 + 0.60 = 5.10.
        assertEquals("5.10万元", Ui.text(detail, R.id.tv_total_money));
        assertEquals("13500135000", Ui.text(detail, R.id.tv_supplier_contact_number));

        AddLeaseDeviceActivity form = editForm(detail, AddLeaseDeviceActivity.class);
        // Opening the edit form finishes the detail screen.
        assertTrue(detail.isFinishing());
        assertEquals("编辑租赁设备", Ui.text(form, R.id.tool_title));
        assertEquals("4.500000", Ui.text(form, R.id.tv_lease_money));
        Ui.type(form, R.id.tv_lease_money, "5");
        // The total recomputes from the new rent: 5 + 0.6 freight = 5.600000.
        assertEquals("5.600000", Ui.text(form, R.id.tv_total_money));
        submit(form);
        TestServer.await(form::isFinishing);
        assertEquals("编辑设备成功", ShadowToast.getTextOfLatestToast());
        JsonObject edited = device("汽车吊");
        assertEquals("50000", edited.get("rent").getAsString());
        // 5 × 10000 = 50000 rent, and the total is 50000 + 6000 freight = 56000. The project stays
        // "1".
        assertEquals("56000", edited.get("buyAmount").getAsString());
        assertEquals("1", edited.get("pid").getAsString());
    }

    @Test
    public void theLeaseFormRefusesMissingRentAndBadPhones() {
        DeviceListActivity[] list = new DeviceListActivity[1];
        AddLeaseDeviceActivity form = addForm(list, AddLeaseDeviceActivity.class, R.id.btn_device_lease);
        Ui.type(form, R.id.tv_device_name, "履带吊");
        Ui.type(form, R.id.tv_device_model, "SCC550E");
        submit(form);
        // With only name and model given, the lease form reports the missing rent first.
        assertEquals("请输入租金", ShadowToast.getTextOfLatestToast());
        Ui.type(form, R.id.tv_lease_money, "6");
        Ui.click(form, R.id.tv_into_time);
        Ui.pickDate();
        Ui.type(form, R.id.tv_supplier_name, "宏达租赁");
        Ui.type(form, R.id.tv_supplier_contact_number, "0135");
        Ui.type(form, R.id.tv_contract_unit, "城北路桥公司");
        submit(form);
        assertEquals("请输入正确的供应商联系电话", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the table without the device.
        assertNull(device("履带吊"));
    }
}
