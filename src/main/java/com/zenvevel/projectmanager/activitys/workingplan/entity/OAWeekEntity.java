/*
 * A read-only record of monday and sunday strings, a plan string, and the ints cur_week and week.
 * Unset ints read as 0, so a missing week can't be told apart from week 0.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OAWeekEntity {

    private String monday;
    private String sunday;
    private String plan;
    private int cur_week;
    private int week;

    public String getMonday() {
        return monday;
    }

    public String getSunday() {
        return sunday;
    }

    public String getPlan() {
        return plan;
    }

    public int getCur_week() {
        return cur_week;
    }

    public int getWeek() {
        return week;
    }
}
