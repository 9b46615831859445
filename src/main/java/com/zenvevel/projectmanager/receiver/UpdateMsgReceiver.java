/*
 * Passes every broadcast it receives on to the MsgRecevieListener given at construction and
 * ignores the intent's contents; the listener must be non-null.
 */
package com.zenvevel.projectmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateMsgReceiver extends BroadcastReceiver {

    private MsgRecevieListener listener;

    public UpdateMsgReceiver(MsgRecevieListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onRecevie();
    }
}
