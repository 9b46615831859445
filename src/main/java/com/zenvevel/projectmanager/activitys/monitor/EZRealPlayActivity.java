/*
 * Plays one live camera stream through VideoMonitorPlayer. onCreate takes the stream address from
 * the launching Intent, prepares the player and starts it. getVideoPlayer hands the same view to
 * VideoBasePlayAty.
 */
package com.zenvevel.projectmanager.activitys.monitor;

import android.os.Bundle;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.video.VideoBasePlayAty;
import com.zenvevel.projectmanager.myView.Video.VideoMonitorPlayer;

/**
 * Live playback of the camera tapped in VideoListActivity: its "Ezopen" address, or the address
 * made from "DeviceSerial" and "ChannelNo" when the camera cloud sent the device instead.
 */
public class EZRealPlayActivity extends VideoBasePlayAty {

    VideoMonitorPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_monitor_play_aty);
        String url = getIntent().getStringExtra("Ezopen");
        // The address is built only when no Ezopen extra is given. A missing DeviceSerial or
        // ChannelNo is joined into the address as the text null.
        if (url == null) {
            url = "ezopen://open.ys7.com/" + getIntent().getStringExtra("DeviceSerial") + "/"
                    + getIntent().getStringExtra("ChannelNo") + ".live";
        }
        // Needs setContentView to run first, or the lookup returns null. The field is assigned
        // before initVideo(), so from there on getVideoPlayer() returns the view, not null.
        videoPlayer = (VideoMonitorPlayer) findViewById(R.id.video_view);
        initVideo();
        // false is the library's cache-while-playing flag; the "name" extra becomes the title.
        videoPlayer.setUp(url, false, getIntent().getStringExtra("name"));
        videoPlayer.startPlayLogic();
    }

    @Override
    protected StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }
}
