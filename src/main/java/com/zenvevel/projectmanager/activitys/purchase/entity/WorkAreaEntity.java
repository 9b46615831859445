/*
 * Work area reference: an int workAreaId with its workAreaName, read through getters only.
 */
package com.zenvevel.projectmanager.activitys.purchase.entity;

public class WorkAreaEntity {

    private int workAreaId;
    private String workAreaName;

    public int getWorkAreaId() {
        return workAreaId;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }
}
