// Stand-in for the GSYVideoPlayer library's GSYSampleCallBack: player events (the stand-in player never prepares or goes full screen).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
