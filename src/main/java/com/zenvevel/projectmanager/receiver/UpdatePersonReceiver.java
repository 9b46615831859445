/*
 * Passes the int "num" extra of each received broadcast to the PersonRecevieListener given at
 * construction; a missing extra is passed as 0.
 */
package com.zenvevel.projectmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdatePersonReceiver extends BroadcastReceiver {

    private PersonRecevieListener listener;

    public UpdatePersonReceiver(PersonRecevieListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int size = intent.getIntExtra("num", 0);
        listener.onPersonChange(size);
    }
}
