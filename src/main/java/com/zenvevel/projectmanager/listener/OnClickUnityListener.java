package com.zenvevel.projectmanager.listener;

/** Hears a tap on an entry that opens the BIM model. */
public interface OnClickUnityListener {

    void OnClickUnity();
}
