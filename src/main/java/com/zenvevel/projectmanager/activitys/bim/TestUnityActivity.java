/*
 * Test screen built on UnityPlayerActivity. It places the inherited Unity player inside its own
 * layout, next to an exit button and a second button. sendData2U3D returns a fixed ORDER string.
 * Lifecycle, memory, focus and input events are passed on to the player in the same way as in
 * BimUnityActivity.
 */
package com.zenvevel.projectmanager.activitys.bim;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvevel.projectmanager.R;
import com.unity3d.player.UnityPlayerActivity;

public class TestUnityActivity extends UnityPlayerActivity {
    /**
     * 是否按返回键
     */
    private boolean isKeyBack = false;
    /**
     * Fixed comma-joined text set in onCreate and returned by sendData2U3D.
     */
    private String ORDER = "";
    private Button btnExit;
    private Button start_activity;

    private LinearLayout llUnityContent;


    protected void onCreate(Bundle savedInstanceState) {
        Log.i("tag", "onCreate");
        super.onCreate(savedInstanceState);
        // mUnityPlayer is inherited from UnityPlayerActivity and is used here only after
        // super.onCreate has run. It is then added to ll_unity_content of this layout.
        setContentView(R.layout.test_unity_activity);

        btnExit = (Button) findViewById(R.id.exit_unity);
        start_activity = (Button) findViewById(R.id.start_activity);
        llUnityContent = (LinearLayout) findViewById(R.id.ll_unity_content);


        ORDER = "12,233";

        llUnityContent.addView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        start_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        Log.i("tag", "onResume");
        super.onResume();

        mUnityPlayer.resume();
    }

    /**
     * Logs and returns ORDER without changing it.
     */
    public String sendData2U3D() {
        Log.i("tag", "sendData2U3D");
        return ORDER;
    }

    @Override
    protected void onPause() {
        Log.i("tag", "onPause");
        super.onPause();

        mUnityPlayer.pause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        Log.i("tag", "onDestroy");

        // The player is quit before super.onDestroy runs.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    public void onLowMemory() {
        Log.i("tag", "onLowMemory");

        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    public void onTrimMemory(int level) {
        Log.i("tag", "onLowMemory");

        super.onTrimMemory(level);
        // Only the running-critical trim level reaches the player, as a low-memory call.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // After back has finished the activity, later key-ups are consumed and not injected.
        if (isKeyBack) {
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press that is not an up action finishes the activity and sets isKeyBack;
        // other keys go to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            finish();
            isKeyBack = true;
            return true;
        }
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /*API12*/
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }


}
