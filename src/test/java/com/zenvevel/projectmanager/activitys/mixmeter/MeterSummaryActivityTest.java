/*
 * Checks the weighbridge summary screen: a per-material list that is filtered by a name search and
 * a month and loaded ten rows a page. setUp adds ten records named 石料1 to 石料10 for project 1,
 * dated 2025-04-20, before the activity is built, so they are part of the first load. rows reads
 * the adapter data and search fires the search editor action. Each check waits for the row count
 * or values that the latest load should produce.
 */
package com.zenvevel.projectmanager.activitys.mixmeter;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.mixmeter.adapter.MeterSummaryAdapter;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterSummaryEntity;
import com.zenvevel.projectmanager.myView.SRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.assessment.Screens.pick;
import static com.zenvevel.projectmanager.activitys.mixmeter.MixTests.row;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;

/** The weighbridge summary per material: filtered by name and month, paged ten at a time. */
@RunWith(RobolectricTestRunner.class)
public class MeterSummaryActivityTest {

    private StubServer server;
    private MeterSummaryActivity activity;
    private SRecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        for (int i = 1; i <= 10; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("pid", "1");
            record.addProperty("material", "石料" + i);
            record.addProperty("netWeight", "20." + i);
            // All ten added records fall in April 2025, so they count toward the April figures but
            // not March.
            record.addProperty("gwTime", "2025-04-20 10:00");
            server.table("loadometerRecords").add(record);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeterSummaryActivity.class);
        // The project id goes in as an int extra here, unlike the string used by the screen that
        // opens this one.
        intent.putExtra("pid", 1);
        intent.putExtra("pname", "城北快速路");
        activity = Robolectric.buildActivity(MeterSummaryActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.list_view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private List<MeterSummaryEntity.ListBean> rows() {
        return ((MeterSummaryAdapter) list.getAdapter()).getData();
    }

    /**
     * Setting the text alone does not reload; the search editor action is what starts the filtered
     * query.
     */
    private void search(String query) {
        EditText spec = activity.findViewById(R.id.tv_spec);
        spec.setText(query);
        spec.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void pagesThroughTheFilteredSummaryAndRefreshesBackToPageOne() {
        // The first page is full at ten rows, with 碎石 first.
        TestServer.await(() -> rows().size() == 10 && "碎石".equals(rows().get(0).getMaterial()));
        search("石");
        // Row 9 is the last row of the first filtered page, so 石料9 there shows the page has
        // loaded.
        TestServer.await(() -> rows().size() == 10 && "石料9".equals(rows().get(9).getMaterial()));

        // Scrolling to the last row triggers the next page, which adds the one remaining match as
        // row 10.
        list.getRecyclerView().scrollToPosition(9);
        TestServer.await(() -> rows().size() == 11);
        assertEquals("石料10", rows().get(10).getMaterial());
        // Row 10 must be scrolled into view before its holder can be read.
        list.getRecyclerView().scrollToPosition(10);
        assertEquals("20.1", text(row(list.getRecyclerView(), 10), R.id.tv_lj));

        list.getRecyclerView().scrollToPosition(0);
        // The refresh arrow reloads from page one, so the list drops back from eleven rows to ten.
        activity.findViewById(R.id.arrow2).performClick();
        TestServer.await(() -> rows().size() == 10);
        assertEquals("碎石", text(row(list.getRecyclerView(), 0), R.id.tv_name));
        assertEquals("66.2", text(row(list.getRecyclerView(), 0), R.id.tv_lj));
    }

    @Test
    public void aChosenMonthShowsItsOwnAndTheAccumulatedWeight() {
        TestServer.await(() -> rows().size() == 10);
        // The 碎石 search narrows the list to a single row before the month is chosen.
        search("碎石");
        TestServer.await(() -> rows().size() == 1);
        activity.findViewById(R.id.layout_date).performClick();
        // Wheel positions 125 and 2 choose March 2025.
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 3 - 1);
        assertEquals("2025年3月", text(activity.findViewById(R.id.layout_date), R.id.tv_date));
        // For March the month's weight equals the accumulated one, 33.4.
        TestServer.await(() -> rows().size() == 1 && "33.4".equals(rows().get(0).getTotalNetWeight()));
        assertEquals("33.4", rows().get(0).getNetWeight());

        activity.findViewById(R.id.layout_date).performClick();
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 4 - 1);
        TestServer.await(() -> "66.2".equals(rows().get(0).getTotalNetWeight()));
        // April adds 32.8 to March's 33.4, giving the accumulated 66.2.
        assertEquals("32.8", rows().get(0).getNetWeight());

        search("水泥");
        TestServer.await(() -> rows().size() == 1 && "水泥".equals(rows().get(0).getMaterial()));
        // A material with no April records still gets a row, with month weight "0".
        assertEquals("0", rows().get(0).getNetWeight());
    }
}
