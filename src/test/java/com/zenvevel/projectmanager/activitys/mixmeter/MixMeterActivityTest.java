/*
 * Tests MixMeterActivity's two tabs for one project: the weighbridge list with its summary link,
 * and the mix page with its date range and part filters. setUp builds the activity with the
 * project id as the string "1". Each test waits for the tab's data before touching it. The range
 * is returned through a faked RangeDateActivity result, and the part is chosen in a wheel dialog.
 * Both bar lists are read through the shared row helper once their holders are bound.
 */
package com.zenvevel.projectmanager.activitys.mixmeter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.mixmeter.fragment.MixFragment;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.myView.rangeDateView.RangeDateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.assessment.Screens.pick;
import static com.zenvevel.projectmanager.activitys.mixmeter.MixTests.row;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static com.zenvevel.projectmanager.activitys.mixmeter.MixTests.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The weighbridge records and the mix records of a project on the two tabs of MixMeterActivity. */
@RunWith(RobolectricTestRunner.class)
public class MixMeterActivityTest {

    private StubServer server;
    private MixMeterActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixMeterActivity.class);
        intent.putExtra("pid", "1");
        intent.putExtra("pname", "城北快速路");
        // Each test gets a fresh activity, and the weighbridge tab loads right away.
        activity = Robolectric.buildActivity(MixMeterActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheWeighbridgeRecordsNewestFirst() {
        SRecyclerView list = activity.findViewById(R.id.list_view);
        // At least six rows must have loaded before the first row is read.
        TestServer.await(() -> list.getAdapter().getData().size() >= 6);
        View first = row(list.getRecyclerView(), 0);
        assertEquals("川A23456", text(first, R.id.tv_vehicle));
        assertEquals("27.90", text(first, R.id.tv_weight_jing));

    }

    @Test
    public void theSummaryOpensForTheProjectShown() {
        SRecyclerView list = activity.findViewById(R.id.list_view);
        TestServer.await(() -> list.getAdapter().getData().size() >= 6);
        activity.findViewById(R.id.tv_summary).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeterSummaryActivity.class.getName(), started.getComponent().getClassName());
        // The summary receives pid as the int 1, although this screen got the string "1".
        assertEquals(1, started.getIntExtra("pid", 0));
        assertEquals("城北快速路", started.getStringExtra("pname"));
    }

    @Test
    public void theMixTabIsEmptyForARangeWithoutRecordsAndComparesPartsForTheChosenRangeAndPart() {
        // The tab labels are only searched once shown, so the test waits for the mix tab's title
        // to appear.
        TestServer.await(() -> withText(activity.findViewById(R.id.tab_layout), "混合料") != null);
        withText(activity.findViewById(R.id.tab_layout), "混合料").performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // The summary button is hidden while the mix tab is selected.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_summary).getVisibility());
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Any number of fragments may be listed, and the loop keeps the view of the last
            // MixFragment found.
            page = fragment instanceof MixFragment ? fragment.getView() : page;
        }
        // Copied into an effectively final variable so that the lambdas below can use it.
        View mix = page;
        // The mix page defaults to the 北山隧道 unit and has no records for its default range.
        TestServer.await(() -> "北山隧道".equals(text(mix, R.id.tv_unit)) && withText(mix, "暂无数据") != null);

        mix.findViewById(R.id.layout_date).performClick();
        // Tapping the date layout starts RangeDateActivity for a result, and the test answers it
        // directly.
        Intent range = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RangeDateActivity.class.getName(), range.getComponent().getClassName());
        // GregorianCalendar months are zero-based, so 2 and 3 here mean March 1 and April 30,
        // 2025.
        Intent picked = new Intent()
                .putExtra("range_start_date", new GregorianCalendar(2025, 2, 1).getTime())
                .putExtra("range_end_date", new GregorianCalendar(2025, 3, 30).getTime());
        shadowOf(activity).receiveResult(range, Activity.RESULT_OK, picked);
        assertEquals("2025-03-01 至 2025-04-30", text(mix, R.id.tv_date));
        RecyclerView bars = mix.findViewById(R.id.recycle_view);
        // The adapter is set only when data arrives, hence the null check before the count of
        // three parts.
        TestServer.await(() -> bars.getAdapter() != null && bars.getAdapter().getItemCount() == 3);
        View support = row(bars, 0);
        assertEquals("初支", text(support, R.id.tv_name));
        assertEquals("超", text(support, R.id.tv_word));
        assertEquals("6.5", text(support, R.id.tv_diff));

        mix.findViewById(R.id.layout_part).performClick();
        // Position 1 of the part wheel selects 清水河桥, whose two parts replace the three bars.
        pick(R.id.loop_data, 1);
        assertEquals("清水河桥", text(mix, R.id.tv_unit));
        TestServer.await(() -> bars.getAdapter().getItemCount() == 2);
        assertEquals("桩基", text(row(bars, 0), R.id.tv_name));
        assertEquals("省", text(row(bars, 0), R.id.tv_word));
    }
}
