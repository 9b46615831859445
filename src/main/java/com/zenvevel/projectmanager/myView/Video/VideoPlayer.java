/*
 * Video player that adds a cover image and a status text to the standard GSY player. Every setUp
 * and setUpLazy overload records the video URL and calls loadCover. loadCover shows either a cover
 * given through setCoverUrl or a frame fetched for the video URL in the background.
 * setViewShowState refuses to hide the cover layout, and onSurfaceUpdated hides it directly once
 * the surface updates. Start-button icons and the status text follow the playback state, and
 * subclasses change only the layout through getLayoutId.
 */
package com.zenvevel.projectmanager.myView.Video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.uitls.GlideUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoPlayer extends StandardGSYVideoPlayer {


    /**
     * Image view inside the cover layout; loadCover draws into it.
     */
    ImageView coverView;
    /**
     * Cover set by setCoverUrl; when non-empty it takes priority over a frame fetched from
     * videoUrl.
     */
    String coverUrl;
    /**
     * Last URL passed to setUp or setUpLazy; the asynchronous frame fetch compares against it to
     * drop stale results.
     */
    String videoUrl;

    /**
     * 手动设置封面图
     *
     * @param url
     */
    public void setCoverUrl(String url) {
        // Setting a cover after setUp replaces the fetched frame, and a frame still in flight is
        // discarded on arrival because coverUrl is no longer empty.
        coverUrl = url;
        loadCover();
    }

    /**
     * Status text for the error and completion tips, hidden while playing, on clear and in the
     * normal state.
     */
    TextView tvState;

    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Both views are looked up after super.init. tvState is later used without null checks, so
        // every layout returned by getLayoutId must contain video_state_tv.
        coverView = (ImageView) findViewById(R.id.thumbImage);
        tvState = (TextView) findViewById(R.id.video_state_tv);

        //未播放或出错时显示封面
        if (mCurrentState == -1 ||
                mCurrentState == CURRENT_STATE_NORMAL ||
                mCurrentState == CURRENT_STATE_ERROR) {
            // The cover is made visible only when the player is not playing: state -1, normal or
            // error.
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        setThumbPlay(true);
    }

    @Override
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        // All setup overloads follow the same order: remember the URL, start the cover load, then
        // delegate. This issues the cover request before the base setup returns.
        videoUrl = url;
        loadCover();
        return super.setUp(url, cacheWithPlay, cachePath, title, changeState);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        videoUrl = url;
        loadCover();
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        videoUrl = url;
        loadCover();
        return super.setUp(url, cacheWithPlay, cachePath, title);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        videoUrl = url;
        loadCover();
        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        videoUrl = url;
        loadCover();
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    private void loadCover() {
        // With neither URL there is nothing to load. With both set, the explicit cover wins and no
        // frame is fetched.
        if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(coverUrl)) return;
        if (!TextUtils.isEmpty(coverUrl)) {
            //自定义了封面图
            Glide.with(getContext().getApplicationContext())
                    .load(coverUrl)
                    .into(coverView);
        } else {
            //没有手动设置封面图， 从网络获取视频截图
            final String requestedUrl = videoUrl;
            // The frame is fetched on the IO scheduler and delivered on the main thread, where
            // coverView may be touched.
            GlideUtils.getNetVideoInfo(requestedUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            // Drops stale results. If setCoverUrl ran in the meantime, or setUp
                            // switched from URL A to URL B before A's frame arrived, the bitmap is
                            // discarded.
                            if (TextUtils.isEmpty(coverUrl) && TextUtils.equals(requestedUrl, videoUrl)) {
                                coverView.setImageBitmap(bitmap);
                            }
                        }
                    }, new Action1<Throwable>() {
                        // Fetch failures end here and leave whatever the cover view already shows.
                        @Override
                        public void call(Throwable throwable) {
                        }

                    });
        }
    }

    @Override
    protected void updateStartImage() {
        // mStartButton is null in the small-window copy because showSmallVideo clears it, hence
        // the null checks on imageView.
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            //正在播放，切换为 暂停
            tvState.setVisibility(GONE);
            if (imageView != null) imageView.setImageResource(R.drawable.video_pause);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            //视频错误，切换为 刷新
            if (imageView != null) imageView.setImageResource(R.drawable.video_error);
            tvState.setVisibility(VISIBLE);
            tvState.setText(R.string.video_tip_error);
        } else {
            //播放
            if (imageView != null) imageView.setImageResource(R.drawable.video_play);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The full-screen player is a separate instance. The cast assumes it is a VideoPlayer, and
        // loadCover is rerun so that its own cover view receives an image.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) ((VideoPlayer) gsyBaseVideoPlayer).loadCover();
        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        VideoPlayer player = (VideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small window has no start control. The button is hidden and its reference dropped,
        // which updateStartImage tolerates through its null checks.
        player.mStartButton.setVisibility(GONE);
        player.mStartButton = null;
        return player;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        //第一帧出来后才隐藏视频封面
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            // Hidden with setVisibility directly, because setViewShowState below ignores any
            // non-visible request for this layout.
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        //第一帧出来后才隐藏视频封面
        if (view == mThumbImageViewLayout && visibility != VISIBLE) return;
        // For example, setViewShowState(mThumbImageViewLayout, INVISIBLE) returns early while
        // VISIBLE passes through, so this path can show the cover but never hide it.
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // The error or completion text is hidden when returning to the normal state.
        tvState.setVisibility(GONE);
        //最顶部标题隐藏
        setViewShowState(mTopContainer, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // On completion the bottom bar is hidden and the status text shows the completion tip
        // instead.
        setViewShowState(mBottomContainer, INVISIBLE);
        tvState.setVisibility(VISIBLE);
        tvState.setText(R.string.video_tip_complete);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        tvState.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player_base_cover;
    }
}
