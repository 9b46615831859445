// Stand-in for the GSYVideoPlayer library's GSYBaseVideoPlayer: inflates getLayoutId() and finds its controls by the
// library's id names (start, back, fullscreen, title, layout_top, layout_bottom, thumb, lock_screen); it
// keeps the url and title it is set up with and decodes nothing: starting play ends in the error state.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 4;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 5;
    public static final int CURRENT_STATE_ERROR = 6;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mTitle;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected GSYSampleCallBack mVideoAllCallBack;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected abstract void setStateAndUi(int state);

    protected abstract void onClickUiToggle();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mLockScreen = find("lock_screen");
        mTitleTextView = find("title");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mThumbImageViewLayout = find("thumb");
        mStartButton.setOnClickListener(v -> startPlayLogic());
        setOnClickListener(v -> onClickUiToggle());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        return (T) findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
    }

    /**
     * Only url, title and changeState are used; GSYVideoPlayer's setUp also applies the caching
     * flag, cache path and headers.
     */
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        return keep(url, title, changeState);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return keep(url, title, true);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return keep(url, title, true);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return keep(url, title, true);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return keep(url, title, true);
    }

    private boolean keep(String url, String title, boolean changeState) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    /**
     * Goes straight to the error state; GSYVideoPlayer prepares the media and starts playing.
     */
    public void startPlayLogic() {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /**
     * Only stored: nothing here calls it, while GSYVideoPlayer reports events such as onPrepared
     * to it.
     */
    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * This and the next two are empty; GSYVideoPlayer pauses, resumes and releases playback here.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void release() {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean hideActionBar, boolean hideStatusBar) {
    }

    /**
     * Returns null, as does showSmallVideo; GSYVideoPlayer opens and returns a new full-screen or
     * small player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return null;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return null;
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * These setters ignore their arguments; GSYVideoPlayer stores each of these options.
     */
    public void setThumbPlay(boolean thumbPlay) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }
}
