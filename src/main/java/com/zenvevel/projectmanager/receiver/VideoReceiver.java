/*
 * Unpacks one video frame's fields (data, pps, sps, key-frame flag, dts, pts) from each
 * broadcast's extras and hands them unchanged, in that order, to the listener given at
 * construction.
 */
package com.zenvevel.projectmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VideoReceiver extends BroadcastReceiver {

    private VideoRecevieListener listener;

    public VideoReceiver(VideoRecevieListener listener){
        super();
        this.listener=listener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("data");
        String pps = intent.getStringExtra("pps");
        String sps = intent.getStringExtra("sps");
        boolean iskeyframe = intent.getBooleanExtra("isKeyFrame", false);
        // dts and pts are read as int extras; values stored under those keys as long don't match
        // that type and are read as 0.
        int dts = intent.getIntExtra("dts", 0);
        int pts = intent.getIntExtra("pts", 0);
        // Missing extras arrive as null strings, false and 0.
        listener.onRecevieVideoData(data,pps,sps,iskeyframe,dts,pts);


    }


}
