/*
 * Holds two int values, thisWeek and nextWeek, through plain getters and setters. Both are 0 until
 * set. The class is Serializable, so instances can be written with Java serialization.
 */
package com.zenvevel.projectmanager.activitys.workplan.entity;

import java.io.Serializable;

/**
 * 周计划上报实体类
 */

public class ReportWeekEntity implements Serializable {
    private int nextWeek;
    private int thisWeek;

    public int getNextWeek() {
        return nextWeek;
    }

    public void setNextWeek(int nextWeek) {
        this.nextWeek = nextWeek;
    }

    public int getThisWeek() {
        return thisWeek;
    }

    public void setThisWeek(int thisWeek) {
        this.thisWeek = thisWeek;
    }
}
