// Stand-in for the Unity engine's UnityPlayer: an empty FrameLayout; no engine runs, so messages and
// input events go nowhere.
package com.unity3d.player;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(ContextWrapper contextWrapper) {
        super(contextWrapper);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration config) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }
}
