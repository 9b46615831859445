/*
 * Base activity that ties a subclass-supplied StandardGSYVideoPlayer to the Android lifecycle:
 * playback pauses in onPause, resumes in onResume and is released in onDestroy. Subclasses return
 * their player from getVideoPlayer and call initVideo, or initVideoBuilderMode with a non-null
 * builder, before fullscreen or orientation handling can work. The isPlay and isPause flags,
 * shared across callbacks, decide whether configuration changes reach the player.
 */
package com.zenvevel.projectmanager.activitys.video;

import android.content.res.Configuration;
import android.support.v7.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoBasePlayAty extends AppCompatActivity {

    /**
     * Set true only by the builder-mode prepared callback; together with isPause it gates
     * onConfigurationChanged.
     */
    protected boolean isPlay;
    protected boolean isPause;
    protected OrientationUtils orientationUtils;

    @Override
    protected void onStart() {
        super.onStart();
        // The back arrow inside the player routes through onBackPressed, so fullscreen is left
        // before the activity closes.
        getVideoPlayer().getBackButton().setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getVideoPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().onVideoPause();
        }
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getVideoPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().onVideoResume();
        }
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released however playback was started, not only in builder mode.
        if (getVideoPlayer() != null) {
            getVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Orientation is returned to portrait first; if the manager then consumes the press by
        // leaving its fullscreen window, the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    protected void initVideo() {
        orientationUtils = new OrientationUtils(this, getVideoPlayer());
        // Automatic rotation stays off until the builder-mode onPrepared callback enables it.
        orientationUtils.setEnable(false);
        // The button may be absent from a player layout, so the listener is attached only when it
        // exists.
        if (getVideoPlayer().getFullscreenButton() != null) {
            getVideoPlayer().getFullscreenButton().setOnClickListener(view -> showFull());
        }
    }

    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(getVideoPlayer());
    }

    public void showFull() {
        // Requires initVideo first, since orientationUtils is read without a null check; rotation
        // is requested unless getIsLand already reports 1.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getVideoPlayer().startWindowFullscreen(this, true, true);
    }

    protected abstract StandardGSYVideoPlayer getVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();


}
