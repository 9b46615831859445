/*
 * Monitor playback activity: callers build its Intent with getIntent, and onCreate reads the url
 * and title extras, binds the VideoMonitorPlayer and starts playback at once. Unlike the full-play
 * activity, init calls initVideo, so the orientation helper exists and a fullscreen button opens
 * showFull.
 */
package com.zenvevel.projectmanager.activitys.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.Video.VideoMonitorPlayer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoMonitorPlayAty extends VideoBasePlayAty {

    String url;
    String title;

    VideoMonitorPlayer videoPlayer;

    public static Intent getIntent(Context context, String url, String title){
        Intent intent=new Intent(context,VideoMonitorPlayAty.class);
        intent.putExtra("videoUrl",url);
        intent.putExtra("title",title);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_monitor_play_aty);

        url=getIntent().getStringExtra("videoUrl");
        title=getIntent().getStringExtra("title");

        // The view with id video_view must be a VideoMonitorPlayer, or the cast throws.
        videoPlayer= (VideoMonitorPlayer) findViewById(R.id.video_view);
        init();
    }

    @Override
    protected StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    private void init(){
        // Creates the orientation helper and fullscreen listener; builder mode is not used, so
        // isPlay stays false and configuration changes are not forwarded.
        initVideo();
        videoPlayer.setUp(url,false,title);
        videoPlayer.startPlayLogic();
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }

}
