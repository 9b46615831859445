package com.zenvevel.projectmanager.base;

/**
 * 实体类接收的请求，数据回调
 */


public interface RequestCallBack<T> {

    //请求成功
    void onSuccess(T result);

    //请求失败
    void onFailure(String failMsg);
}
