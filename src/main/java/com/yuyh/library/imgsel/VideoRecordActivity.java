/*
 * Sets up a full-screen, untitled, translucent window around a SurfaceView and three buttons, all
 * of which share one click listener that dispatches on view id. The activity also registers as the
 * surface's callback, so surfaceHolder tracks the live surface: it is set on creation and on each
 * size or format change, and cleared on destruction.
 */
package com.yuyh.library.imgsel;

import android.graphics.PixelFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class VideoRecordActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * Null until surfaceCreated runs and again after surfaceDestroyed, so any code that uses it
     * must check for null first.
     */
    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediarecorder;
    SurfaceView surfaceView; //声明SurfaceView对象
    View btnCancle;
    View btnRecord;
    View btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//全屏，必写在setContentView()之前
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//选择支持半透明模式
        setContentView(R.layout.activity_video_record);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        btnRecord = findViewById(R.id.cameraBtn);
        btnCancle = findViewById(R.id.cancelBtn);
        btnSure = findViewById(R.id.sureBtn);

        btnRecord.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        // The surface is only created after the window is attached, so the holder field is still
        // null when onCreate returns.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the three buttons above is wired to this one listener, so the branch is chosen
        // only by the clicked view's id.
        int id = v.getId();
        if (id == R.id.cameraBtn) {

        } else if (id == R.id.cancelBtn) {

        } else if (id == R.id.sureBtn) {

        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The view, holder and recorder references are all dropped here, and a later
        // surfaceCreated restores only the holder, not surfaceView.
        surfaceView = null;
        surfaceHolder = null;
        mediarecorder = null;
    }

    private void startRecord() {

    }

    private void stopRecord() {

    }

    private void saveVideo() {

    }
}
