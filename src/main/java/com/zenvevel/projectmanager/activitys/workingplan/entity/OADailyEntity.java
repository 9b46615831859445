/*
 * Read-only date, daily_sum and plan strings; daily_sum and plan share their names with the fields
 * of AddOADayDetailBody.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OADailyEntity {

    private String date;
    private String daily_sum;
    private String plan;

    public String getDate() {
        return date;
    }

    public String getDaily_sum() {
        return daily_sum;
    }

    public String getPlan() {
        return plan;
    }
}
