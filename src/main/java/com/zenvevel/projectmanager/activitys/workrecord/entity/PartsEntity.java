/*
 * A Serializable pair of bhdata and num. Unlike the worklog PartsEntity, num here has no setter.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.io.Serializable;

public class PartsEntity implements Serializable {

    private String bhdata;
    private int num;

    public String getBhdata() {
        return bhdata;
    }

    public void setBhdata(String bhdata) {
        this.bhdata = bhdata;
    }

    public int getNum() {
        return num;
    }
}
