/*
 * Video player variant that keeps every behaviour of VideoPlayer and only swaps in the full-cover
 * layout resource for its views.
 */
package com.zenvevel.projectmanager.myView.Video;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvevel.projectmanager.R;

public class VideoFullPlayer extends VideoPlayer {


    public VideoFullPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoFullPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player_full_cover;
    }
}
