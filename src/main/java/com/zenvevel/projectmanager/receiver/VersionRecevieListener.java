package com.zenvevel.projectmanager.receiver;

/**
 * Takes an int progress and a string title.
 */
public interface VersionRecevieListener {
    //获取接收的参数
    void onRecevie(int progress, String title);
}
