package com.zenvevel.projectmanager.receiver;

/**
 * Takes an int version code and a string content.
 */
public interface VersionRecevieListener {
    //获取接收的参数
    void onRecevie(int versionCode, String content);
}
