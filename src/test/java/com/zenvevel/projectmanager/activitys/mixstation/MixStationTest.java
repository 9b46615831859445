/*
 * Checks the mixing station screens: design against real amounts per kind, the per-unit-project
 * detail pages, and the mixers' monthly production, alone and inside MixStationActivity's two-page
 * pager. open builds each screen from an intent with the project id, the project start time and a
 * type. addMixers adds rows to the server's mixers table before a screen opens. awaitRows waits
 * until a list has the expected count and its last holder is bound. reboundRowShowsOnlyItsNewItem
 * rebinds a row holder to check that a second bind is not overwritten by the first.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.mixstation.entity.DesignEntity;
import com.zenvevel.projectmanager.base.BaseRecycleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import stubserver.StubServer;

import static com.zenvevel.projectmanager.activitys.assessment.Screens.pick;
import static com.zenvevel.projectmanager.activitys.mixmeter.MixTests.pickDate;
import static com.zenvevel.projectmanager.activitys.mixmeter.MixTests.row;
import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static com.zenvevel.projectmanager.activitys.mixmeter.MixTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mixing station: design against real amounts per kind and per unit project, and the mixers' hours. */
@RunWith(RobolectricTestRunner.class)
public class MixStationTest {

    /**
     * Sent as the project start time; dates before it are refused.
     */
    private static final long PROJECT_START = 1735689600L;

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
     * The same three extras serve all the screens; type picks the kind on the detail screen and is
     * 0 elsewhere.
     */
    private <T extends Activity> T open(Class<T> screen, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("pid", "1");
        intent.putExtra("time", PROJECT_START);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Gives project 1, which has two mixers, more of them up to {@code count} in all. */
    private void addMixers(int count) {
        // Ids start at 4 and names use id - 1, so addMixers(5) adds ids 4, 5 and 6 as 3#, 4# and
        // 5#, five mixers in all.
        for (int id = 4; id <= count + 1; id++) {
            JsonObject mixer = new JsonObject();
            mixer.addProperty("id", id);
            mixer.addProperty("pid", "1");
            mixer.addProperty("bhjh", (id - 1) + "#拌合机");
            server.table("mixers").add(mixer);
        }
    }

    private static void awaitRows(View root, int list, int count) {
        RecyclerView rows = root.findViewById(list);
        // The count alone does not mean row views exist, so the wait also needs the last
        // position's holder.
        TestServer.await(() -> rows.getAdapter().getItemCount() == count && rows.findViewHolderForAdapterPosition(count - 1) != null);
    }

    /**
     * Binds the first row again, as scrolling does: to an item that kept to its design, then, while
     * those bars still animate, to a small item beside it.
     */
    @SuppressWarnings("unchecked")
    private static void reboundRowShowsOnlyItsNewItem(RecyclerView list) throws InterruptedException {
        BaseRecycleAdapter<DesignEntity, RecyclerView.ViewHolder> adapter = (BaseRecycleAdapter<DesignEntity, RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Design equal to fact shows the tag 平 with an empty status.
        DesignEntity even = new Gson().fromJson("{\"type\":1,\"design\":100,\"fact\":100}", DesignEntity.class);
        adapter.setData(Collections.singletonList(even));
        adapter.bindViewHolder(holder, 0);
        assertEquals("平", text(holder.itemView, R.id.item_tag));
        assertEquals("", text(holder.itemView, R.id.item_status));
        // The small item goes at position 0 so that the same holder is bound again to different
        // data.
        adapter.setData(Arrays.asList(new Gson().fromJson("{\"type\":1,\"design\":5,\"fact\":5}", DesignEntity.class), even));
        adapter.bindViewHolder(holder, 0);
        // Waits long enough for any animation from the earlier bind to end before the bar's value
        // is read.
        Thread.sleep(1500);
        // The bar view's field named value must hold the new item's 5, not the 100 of the earlier
        // bind.
        assertEquals("5", ReflectionHelpers.getField(holder.itemView.findViewById(R.id.item_design), "value"));
    }

    @Test
    public void designAndRealPerKindForTheChosenRangeOpenTheKindsUnitProjects() throws Exception {
        DesignRealActivity activity = open(DesignRealActivity.class, 0);
        View content = activity.findViewById(R.id.state_layout);
        // With the default range there is no data, so the empty tip is shown.
        TestServer.await(() -> withText(content, "暂无数据") != null);

        activity.findViewById(R.id.select_begin_date).performClick();
        pickDate(2025, 3, 1);
        assertEquals("2025-03-01", text(activity.getWindow().getDecorView(), R.id.select_begin_date));
        // Choosing a begin date reloads, giving three kinds of rows.
        awaitRows(activity.getWindow().getDecorView(), R.id.chart_list, 3);
        View tunnel = row(activity.findViewById(R.id.chart_list), 0);
        assertEquals("隧道", text(tunnel, R.id.item_name));
        assertEquals("费", text(tunnel, R.id.item_tag));
        // The 费 tag comes with a status of 4 on the tunnel row, and the second row is tagged 省.
        assertEquals("4", text(tunnel, R.id.item_status));
        assertEquals("省", text(row(activity.findViewById(R.id.chart_list), 1), R.id.item_tag));

        tunnel.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesignRealDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("pid"));
        // Tapping a kind opens its detail with the kind as the int type, here 1.
        assertEquals(1, started.getIntExtra("type", 0));
        row(activity.findViewById(R.id.chart_list), 2).performClick();
        // The third row opens no detail and shows a toast with its name instead.
        assertEquals("其他", ShadowToast.getTextOfLatestToast());
        reboundRowShowsOnlyItsNewItem(activity.findViewById(R.id.chart_list));
    }

    @Test
    public void datesBeforeTheProjectStartOrAnEndBeforeTheBeginAreRefused() {
        DesignRealActivity activity = open(DesignRealActivity.class, 0);
        activity.findViewById(R.id.select_begin_date).performClick();
        // A begin date before the project start is refused with a toast.
        pickDate(2024, 12, 1);
        assertEquals("不能小于项目开工时间", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.select_begin_date).performClick();
        pickDate(2025, 3, 1);
        activity.findViewById(R.id.select_end_date).performClick();
        pickDate(2025, 2, 1);
        assertEquals("结束时间不能小于开始时间！", ShadowToast.getTextOfLatestToast());
        // The default end is today, and a refused end date leaves it unchanged.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                text(activity.getWindow().getDecorView(), R.id.select_end_date));
    }

    @Test
    public void aBeginAfterTheEndIsRefused() {
        DesignRealActivity activity = open(DesignRealActivity.class, 0);
        activity.findViewById(R.id.select_begin_date).performClick();
        pickDate(2025, 3, 1);
        activity.findViewById(R.id.select_end_date).performClick();
        pickDate(2025, 4, 1);
        activity.findViewById(R.id.select_begin_date).performClick();
        pickDate(2025, 5, 1);
        assertEquals("开始时间不能大于结束时间！", ShadowToast.getTextOfLatestToast());
        // The refused begin keeps the date picked earlier, 2025-03-01.
        assertEquals("2025-03-01", text(activity.getWindow().getDecorView(), R.id.select_begin_date));
    }

    @Test
    public void theDetailHasAPagePerUnitProjectComparingItsParts() throws Exception {
        DesignRealDetailActivity activity = open(DesignRealDetailActivity.class, 1);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager has one page, for the single unit project of kind 1.
        TestServer.await(() -> pager.getAdapter() != null && pager.getChildCount() == 1);
        assertEquals("隧道", text(activity.getWindow().getDecorView(), R.id.tool_title));
        // A guide popup shows on first open. Tapping its button closes it and stores true under
        // "tong" in the app's shared preferences.
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        guide.getContentView().findViewById(R.id.btn_know).performClick();
        assertFalse(guide.isShowing());
        assertTrue(PmApplication.getSpUtils().getBoolean("tong", false));

        View page = pager.getChildAt(0);
        assertEquals("北山隧道", text(page, R.id.project_name));
        // Each page loads on its own and starts with no data for its default range.
        TestServer.await(() -> withText(page, "暂无数据") != null);
        page.findViewById(R.id.select_begin_date).performClick();
        pickDate(2025, 3, 1);
        awaitRows(page, R.id.chart_list, 3);
        View support = row(page.findViewById(R.id.chart_list), 0);
        assertEquals("初支", text(support, R.id.item_name));
        assertEquals("费", text(support, R.id.item_tag));
        // The first part, 初支, is tagged 费 with a status of 6.
        assertEquals("6", text(support, R.id.item_status));
        reboundRowShowsOnlyItsNewItem(page.findViewById(R.id.chart_list));
    }

    @Test
    public void theMixersOfAProjectAreComparedForTheChosenMonth() {
        ProductDataActivity activity = open(ProductDataActivity.class, 0);
        View screen = activity.getWindow().getDecorView();
        TestServer.await(() -> withText(activity.findViewById(R.id.state_layout), "暂无数据") != null);

        activity.findViewById(R.id.data_date).performClick();
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 3 - 1);
        // The month label uses a zero-padded month, as in 2025年03月.
        assertEquals("2025年03月", text(screen, R.id.data_date));
        awaitRows(screen, R.id.station_list, 2);
        RecyclerView legend = activity.findViewById(R.id.station_list);
        assertEquals("1#拌合机", text(row(legend, 0), R.id.tv_mixer_name));
        assertEquals("2#拌合机", text(row(legend, 1), R.id.tv_mixer_name));
    }

    @Test
    public void fiveMixersAreDrawnOnTheChart() {
        addMixers(5);
        ProductDataActivity activity = open(ProductDataActivity.class, 0);
        TestServer.await(() -> withText(activity.findViewById(R.id.state_layout), "暂无数据") != null);
        activity.findViewById(R.id.data_date).performClick();
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 3 - 1);
        awaitRows(activity.getWindow().getDecorView(), R.id.station_list, 5);
        // Drawing five mixers' data onto a 360 by 200 bitmap is the whole check: the test passes
        // if draw throws nothing.
        activity.chartView.draw(new Canvas(Bitmap.createBitmap(360, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void sevenMixersAreListedOnTheProductionPage() {
        // Seven mixers in all, five added to the two that exist.
        addMixers(7);
        MixStationActivity activity = open(MixStationActivity.class, 0);
        ViewPager pager = activity.findViewById(R.id.mix_station_vp);
        TestServer.await(() -> pager.getChildCount() == 2);
        withText(activity.findViewById(R.id.mix_station_indicator), "生产数据").performClick();
        // The production page's month button is found by its text, the current month.
        View production = withText(pager, new SimpleDateFormat("yyyy年MM月").format(new Date()));
        // The empty tip sits beside the month button under their common parent.
        TestServer.await(() -> withText((View) production.getParent(), "暂无数据") != null);
        production.performClick();
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 3 - 1);
        RecyclerView legend = pager.findViewById(R.id.station_list);
        TestServer.await(() -> legend.getAdapter().getItemCount() == 7);
    }

    @Test
    public void theStationShowsTheDesignAndTheProductionPages() {
        MixStationActivity activity = open(MixStationActivity.class, 0);
        ViewPager pager = activity.findViewById(R.id.mix_station_vp);
        TestServer.await(() -> pager.getChildCount() == 2);
        String month = new SimpleDateFormat("yyyy年MM月").format(new Date());

        withText(activity.findViewById(R.id.mix_station_indicator), "生产数据").performClick();
        assertEquals(1, pager.getCurrentItem());
        View production = withText(pager, month);
        TestServer.await(() -> withText((View) production.getParent(), "暂无数据") != null);
        production.performClick();
        pick(R.id.loop_year, 2025 - 1900, R.id.loop_month, 3 - 1);
        TestServer.await(() -> withText(pager, "1#拌合机") != null && withText(pager, "2#拌合机") != null);

        withText(activity.findViewById(R.id.mix_station_indicator), "设计与实际").performClick();
        assertEquals(0, pager.getCurrentItem());
        // The design page's default begin is two days before now, 2 × 24 × 3600 × 1000 =
        // 172,800,000 ms.
        View begin = withText(pager, new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)));
        // The empty tip for this page is two levels above the begin label.
        TestServer.await(() -> withText((View) begin.getParent().getParent(), "暂无数据") != null);
        begin.performClick();
        pickDate(2025, 3, 1);
        // After choosing March 1, 2025 as the begin, the tunnel and bridge kinds appear.
        TestServer.await(() -> withText(pager, "隧道") != null && withText(pager, "桥梁") != null);
    }
}
