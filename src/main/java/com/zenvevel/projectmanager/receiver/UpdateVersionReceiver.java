/*
 * Passes each received broadcast's progress and title extras to the listener given at
 * construction.
 */
package com.zenvevel.projectmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateVersionReceiver extends BroadcastReceiver {

    private VersionRecevieListener listener;

    public UpdateVersionReceiver(VersionRecevieListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Progress defaults to 0 and title to null when missing; the listener must not be null.
        listener.onRecevie(intent.getIntExtra("progress", 0), intent.getStringExtra("title"));
    }
}
