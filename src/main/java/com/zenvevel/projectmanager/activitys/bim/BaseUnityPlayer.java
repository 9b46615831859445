/*
 * Unity player whose surface views are kept below the other views in the window instead of being
 * drawn over them.
 */
package com.zenvevel.projectmanager.activitys.bim;

import android.content.ContextWrapper;
import android.view.SurfaceView;
import android.view.View;

import com.unity3d.player.UnityPlayer;

public class BaseUnityPlayer extends UnityPlayer {
    public BaseUnityPlayer(ContextWrapper contextwrapper) {
        super(contextwrapper);
    }

    @Override
    public void addView(View view) {
        super.addView(view);
        if (view instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) view;
            surfaceView.setZOrderOnTop(false);
        }
    }
}
