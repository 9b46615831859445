// Stand-in for the GSYVideoPlayer library's GSYVideoManager: the stand-in player opens no full-screen window, so there is none to close.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
