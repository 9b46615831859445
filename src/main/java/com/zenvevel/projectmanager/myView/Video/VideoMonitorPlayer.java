/*
 * Video player variant that inherits cover and status handling from VideoPlayer and uses its own
 * layout. A tap toggles the control overlay according to the playback state. Touch, rotation and
 * full-screen options are written each time playback is started, just before the base start logic
 * runs.
 */
package com.zenvevel.projectmanager.myView.Video;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvevel.projectmanager.R;

public class VideoMonitorPlayer extends VideoPlayer {

    public VideoMonitorPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoMonitorPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Taps alternate the overlay. For each handled state, a visible top container leads to the
     * matching Clear method, otherwise to the matching Show method. Normal, error and any other
     * states leave the UI untouched.
     */
    @Override
    protected void onClickUiToggle() {
        //这里比较复杂，各种状态对应的各种ui显示
        //lock时的ui更改
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            // With the full-screen lock engaged, only the lock button is revealed and the state
            // toggles are skipped, so tapping cannot clear or show the locked screen.
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        // Each branch needs mTopContainer, because its visibility decides between showing and
        // clearing.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mTopContainer != null) {
                if (mTopContainer.getVisibility() == VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START && mTopContainer != null) {
            if (mTopContainer.getVisibility() == VISIBLE) {
                changeUiToPlayingBufferingClear();
            } else {
                changeUiToPlayingBufferingShow();
            }
        }
    }

    @Override
    public void startPlayLogic() {
        // These options are set before delegating, so they are already in effect when the base
        // start logic runs. The touch flag ends up true, since the second setIsTouchWiget call
        // overrides the first.
        setIsTouchWiget(false);
        setIsTouchWigetFull(false);
        setIsTouchWiget(true);

        setAutoFullWithSize(true);
        setRotateWithSystem(false);
        setRotateViewAuto(true);
        setShowFullAnimation(false);
        super.startPlayLogic();
    }



    @Override
    public int getLayoutId() {
        return R.layout.video_player_monitor_cover;
    }
}
