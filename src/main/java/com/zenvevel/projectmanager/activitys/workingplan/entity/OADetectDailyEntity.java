/*
 * Holds a time value, a time_str string and an int named right, each with a getter and setter.
 * FragmentDaily.setDetectUploadOAData receives one of these and leaves its body empty.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OADetectDailyEntity {

    private String time;
    private String time_str;
    private int right;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }
}
