/*
 * Tests a project's page, opened from the home page built by HomePageTest.home() through iv_jump.
 * project() waits until the toolbar's unit button becomes clickable before returning, and every
 * test that uses project() starts from there. One test checks the unit projects dialog, grouped by
 * kind, and that it opens the BIM screen with the unit and project id. Another checks each module
 * entry, the project id each passes, and the detail dialog. A last test gives SafeMediaActivity a
 * project id the server rejects.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.activitys.homepage.fragment.SafeSentinelFragment;
import com.zenvevel.projectmanager.activitys.main.Host;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A project's page, opened from the home page: its unit projects and the per-project modules. */
@RunWith(RobolectricTestRunner.class)
public class EachProjectTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Signs in once the server is up, so project() starts from a signed-in home page.
        Host.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static EachProjectActivity project() throws Exception {
        HomePageActivity home = HomePageTest.home();
        Host.click(home, R.id.iv_jump);
        EachProjectActivity project = Host.follow(home);
        View units = project.findViewById(R.id.iv_toolbar_right);
        // Returns only once the unit button is clickable, so no test taps it earlier.
        TestServer.await(units::isClickable);
        return project;
    }

    @Test
    public void listsTheUnitProjectsByKindAndOpensTheBimOfOne() throws Exception {
        EachProjectActivity project = project();
        assertEquals("城北快速路", Ui.text(project, R.id.tool_title));
        Host.click(project, R.id.iv_toolbar_right);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Each row joins its kind and its name, and the units are listed by kind: tunnel, bridge,
        // then subgrade.
        assertEquals(Arrays.asList("— 隧道 — 北山隧道", "— 桥梁 — 清水河桥", "— 路基 — K4-K9路基"), Host.rows(list, R.id.tv_type, R.id.tv_name));

        // Clicking the bridge opens BimUnityActivity after 100 is passed. The intent carries the
        // unit entity under "model" and the project id "1" under "pid".
        list.getChildAt(1).performClick();
        Host.pass(100);
        Intent bim = shadowOf(project).getNextStartedActivity();
        assertEquals("com.zenvevel.projectmanager.activitys.bim.BimUnityActivity", bim.getComponent().getClassName());
        assertEquals("清水河桥", ((UnitProjectListEntity) bim.getSerializableExtra("model")).getName());
        assertEquals("1", bim.getStringExtra("pid"));
    }

    @Test
    public void eachEntryOpensItsModuleForTheProject() throws Exception {
        EachProjectActivity project = project();
        // Seven entries. The device and security entries pass the project id under "prjId"; the
        // others pass it under "pid".
        int[] entries = {R.id.layout_value, R.id.layout_meter_mix, R.id.layout_examine, R.id.layout_process, R.id.layout_work,
                R.id.layout_device, R.id.layout_security};
        List<String> pids = new ArrayList<>();
        for (int entry : entries) {
            Host.click(project, entry);
            // peekNextStartedActivity leaves each intent queued, so Host.started can still read
            // them all afterwards.
            Intent intent = shadowOf(project).peekNextStartedActivity();
            pids.add(intent.getStringExtra(entry == R.id.layout_device || entry == R.id.layout_security ? "prjId" : "pid"));
        }
        assertEquals(Arrays.asList("value.ValueSumActivity", "mixmeter.MixMeterActivity", "cost.CostActivity", "process.ProcessActivty",
                "workrecord.WorkRecordActivity", "device.DeviceListActivity", "homepage.SafeMediaActivity"), Host.started(project));
        // The value entry passes no "pid", so its slot is null; every other entry passes "1".
        assertEquals(Arrays.asList(null, "1", "1", "1", "1", "1", "1"), pids);

        // The detail entry opens a dialog, not an activity, showing the project's manager and
        // description.
        Host.click(project, R.id.layout_detail);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("张建国", ((TextView) detail.findViewById(R.id.tv_manager)).getText().toString());
        assertEquals("快速路一期工程", ((TextView) detail.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void aRefusedCameraListStopsRefreshing() {
        // The server rejects project id "99", which shows the "项目不存在" toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeMediaActivity.class).putExtra("prjId", "99");
        SafeMediaActivity media = Robolectric.buildActivity(SafeMediaActivity.class, intent).setup().get();
        TestServer.await(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The camera page is found by its fragment type, not by index among the fragments. Its
        // list must not stay refreshing after the refusal.
        View cameras = media.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof SafeSentinelFragment).findFirst().get().getView();
        assertFalse(((SRecyclerView) cameras.findViewById(R.id.list_view)).isRefreshing());
    }
}
