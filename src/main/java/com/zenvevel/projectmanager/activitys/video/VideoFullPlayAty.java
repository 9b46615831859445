/*
 * Full-screen playback activity: callers build its Intent with getIntent, and onCreate reads the
 * url and title extras, binds the VideoFullPlayer from the layout and starts playback at once.
 * init skips initVideo, so orientationUtils stays null and the base class's null checks skip
 * rotation handling.
 */
package com.zenvevel.projectmanager.activitys.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.Video.VideoFullPlayer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoFullPlayAty extends VideoBasePlayAty {

    String url;
    String title;

    VideoFullPlayer videoPlayer;

    /**
     * Static overload of Activity.getIntent; the extra keys must match those read in onCreate.
     */
    public static Intent getIntent(Context context,String url,String title){
        Intent intent=new Intent(context,VideoFullPlayAty.class);
        intent.putExtra("videoUrl",url);
        intent.putExtra("title",title);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_full_play_aty);

        url=getIntent().getStringExtra("videoUrl");
        title=getIntent().getStringExtra("title");

        // The view with id video_view must be a VideoFullPlayer, or the cast throws.
        videoPlayer= (VideoFullPlayer) findViewById(R.id.video_view);
        init();
    }

    @Override
    protected StandardGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    private void init(){
        videoPlayer.setUp(url,false,title);
        videoPlayer.startPlayLogic();
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return null;
    }
}
