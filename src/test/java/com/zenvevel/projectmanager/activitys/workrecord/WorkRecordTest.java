package com.zenvevel.projectmanager.activitys.workrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WorkRecordTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Ui.signIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsTheChosenDay() {
        WorkRecordActivity record = openRecord();
        pickDay(record, 2025, 3, 10);
        TestServer.await(() -> Ui.text(record, R.id.tv_date).equals("2025年03月10日") && shown(record));
        System.out.println("XX " + Ui.text(record, R.id.tv_case_record_content));
        System.out.println("XX " + row(record, R.id.recycler_view_tunnel, 0, R.id.tv_sd));
        System.out.println("XX " + row(record, R.id.recycler_view_bridge, 0, R.id.tv_dz));
        System.out.println("XX " + row(record, R.id.recycler_view_road, 0, R.id.tv_tf));
        System.out.println("XX " + Ui.text(record, R.id.tv_temperature) + Ui.text(record, R.id.tv_weather)+ Ui.text(record, R.id.tv_wind));
    }

    static WorkRecordActivity openRecord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkRecordActivity.class)
                .putExtra("pid", "1").putExtra("pname", "城北快速路").putExtra("time", 1735689600L);
        WorkRecordActivity record = Robolectric.buildActivity(WorkRecordActivity.class, intent).setup().get();
        TestServer.await(() -> shown(record));
        return record;
    }

    static boolean shown(Activity record) {
        return record.findViewById(R.id.rl_share).getVisibility() == View.VISIBLE;
    }

    static void pickDay(Activity activity, int year, int month, int day) {
        Ui.click(activity, R.id.iv_toolbar_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.loop_year)).setCurrentItem(year - 1900);
        ((LoopView) dialog.findViewById(R.id.loop_month)).setCurrentItem(month - 1);
        ((LoopView) dialog.findViewById(R.id.loop_day)).setCurrentItem(day - 1);
        dialog.findViewById(R.id.tx_finish).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String row(Activity activity, int list, int position, int id) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
