/*
 * A paged result: totalPage, totalNum and maintainTotal as ints, maintainAmount and totalAmount as
 * strings, and a list whose item type T the caller picks. Every value is read through a getter
 * only.
 */
package com.zenvevel.projectmanager.activitys.device.entity;

import java.util.List;

public class DeviceData<T> {

    private int totalPage;
    private int totalNum;
    private int maintainTotal;
    /**
     * The amounts are strings while the counts are ints, so summing or comparing amounts needs
     * parsing first.
     */
    private String maintainAmount;
    private String totalAmount;
    private List<T> list;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getMaintainTotal() {
        return maintainTotal;
    }

    public String getMaintainAmount() {
        return maintainAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<T> getList() {
        return list;
    }
}
