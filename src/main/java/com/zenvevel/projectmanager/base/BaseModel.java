/*
 * Contract for a data request that reports its result through a RequestCallBack.
 */
package com.zenvevel.projectmanager.base;

public interface BaseModel {
    //请求服务器的封装方法
    void requestForData(RequestCallBack requestCallBack, String... params);
}
