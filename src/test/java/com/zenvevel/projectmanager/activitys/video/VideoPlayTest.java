/*
 * Opens the full-screen and monitor video activities through their static getIntent factories,
 * using a fixed stream address and a title. It checks the title, the state text, Back handling
 * and, for the monitor screen, the orientation flag kept in orientationUtils. No server is
 * started.
 */
package com.zenvevel.projectmanager.activitys.video;

import android.content.Intent;

import com.zenvevel.projectmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvevel.projectmanager.activitys.device.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Full-screen and monitor playback of a video address, left with Back. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

    /**
     * One address is used by both tests; only the title differs between them.
     */
    private static final String URL = "rtmp://live.example/D10000001/1";

    @Test
    public void fullScreenPlaybackShowsTheTitleAndItsStateAndLeavesWithBack() {
        Intent intent = VideoFullPlayAty.getIntent(RuntimeEnvironment.getApplication(), URL, "北山隧道进口");
        VideoFullPlayAty activity = Robolectric.buildActivity(VideoFullPlayAty.class, intent).setup().get();

        assertEquals("北山隧道进口", text(activity, R.id.title));
        // Right after setup the state view is expected to hold the error tip string for this
        // address.
        assertEquals(activity.getString(R.string.video_tip_error), text(activity, R.id.video_state_tv));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void monitorPlaybackTurnsToFullScreenAndBackLeavesIt() {
        Intent intent = VideoMonitorPlayAty.getIntent(RuntimeEnvironment.getApplication(), URL, "清水河桥3#墩");
        VideoMonitorPlayAty activity = Robolectric.buildActivity(VideoMonitorPlayAty.class, intent).setup().get();

        assertEquals("清水河桥3#墩", text(activity, R.id.title));
        activity.findViewById(R.id.fullscreen).performClick();
        // The fullscreen click moves getIsLand from 0 to 1 without finishing; a single Back press
        // then both returns it to 0 and finishes the activity.
        assertEquals(1, activity.orientationUtils.getIsLand());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(0, activity.orientationUtils.getIsLand());
        assertTrue(activity.isFinishing());
    }
}
