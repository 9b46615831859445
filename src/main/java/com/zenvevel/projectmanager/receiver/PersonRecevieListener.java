/*
 * Callback that UpdatePersonReceiver calls with each broadcast's "num" count.
 */
package com.zenvevel.projectmanager.receiver;

public interface PersonRecevieListener {
    //获取接收的参数
    void onPersonChange(int size);
}
