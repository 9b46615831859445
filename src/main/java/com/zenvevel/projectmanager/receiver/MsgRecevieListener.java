/*
 * Callback with no arguments that UpdateMsgReceiver calls on every broadcast it receives.
 */
package com.zenvevel.projectmanager.receiver;

public interface MsgRecevieListener {
    void onRecevie();
}
