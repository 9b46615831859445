/*
 * The same bhdata-and-num pair as the integer PartsEntity in this package, but num is a float, so
 * amounts such as 1.5 keep their fraction.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

import java.io.Serializable;

public class PartsFloatEntity implements Serializable {

    private String bhdata;
    private float num;

    public String getBhdata() {
        return bhdata;
    }

    public void setBhdata(String bhdata) {
        this.bhdata = bhdata;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }
}
