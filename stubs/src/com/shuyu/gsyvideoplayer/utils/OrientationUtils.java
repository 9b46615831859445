// Stand-in for the GSYVideoPlayer library's OrientationUtils: keeps whether the player counts as turned to
// landscape (1) or not (0); it turns no screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private int mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void resolveByClick() {
        mIsLand = mIsLand == 1 ? 0 : 1;
    }

    public void backToProtVideo() {
        mIsLand = 0;
    }

    public void releaseListener() {
    }
}
