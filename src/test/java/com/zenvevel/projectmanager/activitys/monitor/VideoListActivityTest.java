/*
 * Drives VideoListActivity under Robolectric against a stub server that setUp starts with user 1
 * signed in, and that tearDown stops. Each test opens the screen through open(), which puts the
 * project id and a fixed project name into the launch intent. grid() then returns the camera list
 * once its first row is bound. The tests check the grid, the intent a tile tap starts, and the
 * play token, comparing the server's ezTokens table with the token and expiry stored in the app
 * preferences.
 */
package com.zenvevel.projectmanager.activitys.monitor;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvevel.projectmanager.PmApplication;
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

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera grid of a project and the tap that opens a camera's live playback. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.signIn(1);
        // The permission is granted before any activity is built, so the screen is created with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Each test starts its own server in setUp, and this stop pairs with that start.
        server.stop();
    }

    private VideoListActivity open(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("pname", "城北快速路");
        // setup() takes the activity through create, start and resume before it is returned, so
        // its views exist when the caller looks them up.
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    private RecyclerView grid(VideoListActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.video_recyle_list);
        // Both a non-empty adapter and a bound holder for position 0 are awaited. A count alone
        // does not mean the row has been laid out, and the callers read views from that holder.
        TestServer.await(() -> grid.getAdapter().getItemCount() > 0 && grid.findViewHolderForAdapterPosition(0) != null);
        return grid;
    }

    @Test
    public void listsTheProjectsCamerasInTwoColumnsWithAFreshToken() {
        VideoListActivity activity = open("1");
        RecyclerView grid = grid(activity);

        // Project 1 is expected to hold exactly two cameras, laid out in a grid of two spans.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        TextView title = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_video_title);
        assertEquals("北山隧道进口", title.getText().toString());
        // Opening the list is expected to request exactly one token from the server. The token and
        // expiry stored in preferences must then match that row.
        TestServer.await(() -> server.table("ezTokens").size() == 1);
        JsonObject token = server.table("ezTokens").get(0).getAsJsonObject();
        // The token string is awaited rather than asserted at once, because it reaches preferences
        // only after the server replies. The expiry check that follows relies on this wait.
        TestServer.await(() -> token.get("accessToken").getAsString().equals(PmApplication.getSpUtils().getString("EZPlayToken")));
        assertEquals(token.get("expireTime").getAsLong(), PmApplication.getSpUtils().getLong("EZPlayTokenTime"));
    }

    @Test
    public void tappingATileOpensLivePlaybackWithTheCamerasAddressWhenTheCloudRefusesTheDevice() {
        VideoListActivity activity = open("1");
        RecyclerView grid = grid(activity);

        // Position 1 is the camera whose device the cloud refuses, so the tap opens playback by
        // its address instead of by device info.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.play_btn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EZRealPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ezopen://open.ys7.com/D10000002/2.live", started.getStringExtra("Ezopen"));
        // No device info extra is attached on this path; only the address and the name are passed.
        assertFalse(started.hasExtra("com.videogo.EXTRA_DEVICE_INFO"));
        assertEquals("清水河桥3#墩", started.getStringExtra("name"));

        // The started intent is passed straight into a new playback activity, to check that the
        // name reaches its title and that back finishes it.
        EZRealPlayActivity play = Robolectric.buildActivity(EZRealPlayActivity.class, started).setup().get();
        TextView title = play.findViewById(R.id.title);
        assertEquals("清水河桥3#墩", title.getText().toString());
        play.findViewById(R.id.back).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void aSavedTokenIsUsedUntilItExpires() {
        // The saved token expires one minute from now, so the first open must reuse it and add no
        // row to ezTokens.
        PmApplication.getSpUtils().putString("EZPlayToken", "at.saved");
        PmApplication.getSpUtils().putLong("EZPlayTokenTime", System.currentTimeMillis() + 60000);
        grid(open("1"));
        assertEquals(0, server.table("ezTokens").size());

        // Moving the expiry one millisecond into the past makes the same token stale, so the
        // second open must request a new one.
        PmApplication.getSpUtils().putLong("EZPlayTokenTime", System.currentTimeMillis() - 1);
        grid(open("1"));
        TestServer.await(() -> server.table("ezTokens").size() == 1);
    }

    @Test
    public void anUnknownProjectShowsTheServersRefusalInAnEmptyGrid() {
        VideoListActivity activity = open("99");
        // Project 99 is unknown to the server. Its refusal text is awaited in the state layout,
        // and the grid must stay empty.
        TestServer.await(() -> Ui.shows(activity.findViewById(R.id.stateLayout), "项目不存在"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.video_recyle_list)).getAdapter().getItemCount());
    }
}
