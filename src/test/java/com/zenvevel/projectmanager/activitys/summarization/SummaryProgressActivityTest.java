/*
 * Checks the daily progress summary under Robolectric against a stub server. The screen first
 * loads the first project's address and its reports for the default day. It reloads when the date
 * is changed through the wheel dialog and again when another project is picked. Tunnel reports and
 * the rate against plan fill separate lists, and the test waits on their adapter counts because
 * every load is asynchronous. The local text helper reads the first holder of a list, which exists
 * only after that list is laid out.
 */
package com.zenvevel.projectmanager.activitys.summarization;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;
import com.zenvevel.projectmanager.myView.datepicker.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The progress summary of a project for a day: its reports and the day's tunnel rate against plan. */
@RunWith(RobolectricTestRunner.class)
public class SummaryProgressActivityTest {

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

    @Test
    public void showsAProjectsProgressOnTheChosenDay() {
        SummaryProgressActivity summary = Robolectric.buildActivity(SummaryProgressActivity.class).setup().get();
        RecyclerView tunnels = summary.findViewById(R.id.recycler_view_tunnel);
        RecyclerView rates = summary.findViewById(R.id.recycler_view_competition);
        // The rate list gets its single row even when the day has no tunnel reports.
        TestServer.await(() -> rates.getAdapter().getItemCount() == 1);
        assertEquals("城北快速路", Ui.text(summary, R.id.tv_project));
        assertEquals("城北区", Ui.text(summary, R.id.tv_address));
        assertEquals(0, tunnels.getAdapter().getItemCount());

        Ui.click(summary, R.id.tv_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_year)).setCurrentItem(2025 - 1900);
        ((LoopView) dialog.findViewById(R.id.loop_month)).setCurrentItem(2);
        ((LoopView) dialog.findViewById(R.id.loop_day)).setCurrentItem(9);
        // Ui.click is given the finish button both as its root and by its id.
        Ui.click(dialog.findViewById(R.id.tx_finish), R.id.tx_finish);
        TestServer.await(() -> tunnels.getAdapter().getItemCount() == 1);
        assertEquals("2025-03-10", Ui.text(summary, R.id.tv_date));
        assertEquals("上导：日进尺3米，累计3米,里程YK1+203；", text(tunnels, R.id.tv_sd));
        // The rate is the daily advance over the planned advance: 3 of 4 metres gives 75%.
        assertEquals("上导日进尺3米，计划日进尺4米。完成75%；", text(rates, R.id.tv_sd));
        // Zero lining advance against a plan of 6 metres gives 0%.
        assertEquals("二衬日进尺0米，计划日进尺6米。完成0%；", text(rates, R.id.tv_ec));
        // The first bridge row must keep its delete icon hidden.
        assertEquals(View.GONE, ((RecyclerView) summary.findViewById(R.id.recycler_view_bridge)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_delete).getVisibility());

        Ui.click(summary, R.id.tv_project);
        Ui.pick(1);
        TestServer.await(() -> Ui.text(summary, R.id.tv_address).equals("滨江区"));
        assertEquals("滨江大桥", Ui.text(summary, R.id.tv_project));
        TestServer.await(() -> tunnels.getAdapter().getItemCount() == 0);
        // For the second project, with no advance and no plan, the rate reads 0 of 0 and still
        // shows 0%.
        assertEquals("上导日进尺0米，计划日进尺0米。完成0%；", text(rates, R.id.tv_sd));
    }

    /**
     * findViewHolderForAdapterPosition returns null when position 0 is not laid out, so this call
     * would then throw.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
