/*
 * Drives the feedback form under Robolectric against a stub server started for each test. It
 * covers empty-field validation, picking pictures through a faked gallery result, submission, and
 * the cap on the picture grid. The pick helper taps the last grid tile and answers the gallery
 * request with real PNG files written to the cache directory, so the form receives paths to
 * decodable images. Submitted feedback lands in the server's feedbacks table, which the tests read
 * back.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.TestServer;
import com.zenvevel.projectmanager.activitys.device.Ui;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with text, contact and pictures, its required fields and the limit of eight pictures. */
@RunWith(RobolectricTestRunner.class)
public class OpinionBackTest {

    /**
     * Created in setUp and stopped in tearDown, so each test begins with the server's starting
     * tables.
     */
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
     * Returns only after the looper idles, so the grid has rebound with the new pictures before
     * the caller inspects it.
     */
    private static void pick(OpinionBackActivity form, int count) throws Exception {
        RecyclerView grid = form.findViewById(R.id.image_list);
        // The tile that opens the gallery is expected to be the last child of the grid.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.item_image).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Names fb0.png, fb1.png and so on restart at 0 on every call, so a second pick
            // overwrites the files of the first.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fb" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A 4 by 4 bitmap is enough to produce a valid PNG while keeping the files tiny.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(photo.getPath());
        }
        // The answer mimics a multi-select gallery returning its paths as a string list under the
        // extra key "result".
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendsTextContactAndTwoPictures() throws Exception {
        OpinionBackActivity form = Robolectric.buildActivity(OpinionBackActivity.class).setup().get();
        assertEquals("意见反馈", Ui.text(form, R.id.tool_title));
        Ui.click(form, R.id.percenter_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        Ui.type(form, R.id.opinion_content, "审批列表希望能按项目筛选");
        Ui.click(form, R.id.percenter_submit);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit may reach the server.
        assertTrue(server.table("feedbacks").size() == 0);

        pick(form, 2);
        // With two pictures the add tile sits at index 2, and its counter reads 3/8.
        assertEquals("3/8", Ui.text(((RecyclerView) form.findViewById(R.id.image_list)).getChildAt(2), R.id.tv_num));
        Ui.type(form, R.id.opinion_contact, "13800138000");
        Ui.click(form, R.id.percenter_submit);
        // Submission is asynchronous, so the test waits until the activity finishes itself before
        // reading the toast and the table.
        TestServer.await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("审批列表希望能按项目筛选", sent.get("content").getAsString());
        assertEquals("13800138000", sent.get("contactway").getAsString());
        assertEquals(1, sent.get("uid").getAsInt());
        // Both picked pictures must travel in the picture array of the stored row.
        assertEquals(2, sent.getAsJsonArray("picture").size());
    }

    @Test
    public void keepsAtMostEightPicturesAndOffersTheAddTileAgainAfterADelete() throws Exception {
        OpinionBackActivity form = Robolectric.buildActivity(OpinionBackActivity.class).setup().get();
        RecyclerView grid = form.findViewById(R.id.image_list);
        pick(form, 5);
        // Five pictures plus the add tile give six items.
        assertEquals(6, grid.getAdapter().getItemCount());
        pick(form, 3);
        // Five plus three reach the limit of eight, so no ninth tile is added and the counter on
        // the last tile is hidden.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.getChildAt(7).findViewById(R.id.tv_num).getVisibility());

        // Deleting the first picture leaves seven, so the add tile returns as the eighth item with
        // the counter 8/8.
        grid.getChildAt(0).findViewById(R.id.item_control).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("8/8", Ui.text(grid.getChildAt(7), R.id.tv_num));
    }
}
