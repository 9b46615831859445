// Stand-in for the GSYVideoPlayer library's StandardGSYVideoPlayer: shows or hides the controls for each state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        // Only NORMAL and ERROR change the controls; GSYVideoPlayer updates the UI for each state,
        // such as playing, pause and complete.
        if (state == CURRENT_STATE_NORMAL) {
            changeUiToNormal();
        } else if (state == CURRENT_STATE_ERROR) {
            changeUiToError();
        }
        updateStartImage();
    }

    @Override
    protected void onClickUiToggle() {
        // Ignores the screen lock; GSYVideoPlayer's toggle only shows the lock button when full
        // screen is locked.
        if (mTopContainer != null && mTopContainer.getVisibility() == VISIBLE) {
            changeUiToClear();
        } else {
            showControls(VISIBLE);
        }
    }

    protected void updateStartImage() {
    }

    private void showControls(int visibility) {
        setViewShowState(mTopContainer, visibility);
        setViewShowState(mBottomContainer, visibility);
        setViewShowState(mStartButton, visibility);
    }

    protected void changeUiToNormal() {
        showControls(VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToError() {
        showControls(VISIBLE);
    }

    protected void changeUiToClear() {
        showControls(INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showControls(VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToCompleteClear() {
        showControls(INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        showControls(INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToPlayingClear() {
        showControls(INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToPauseClear() {
        showControls(INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showControls(VISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        showControls(INVISIBLE);
    }
}
