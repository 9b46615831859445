/*
 * Holds one read-write integer type value, which is 0 until set.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

public class SDIndicatorEntity {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
