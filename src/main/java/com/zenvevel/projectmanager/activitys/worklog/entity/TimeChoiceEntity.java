/*
 * One entry the user can choose from: year, week and data strings, plus a selected flag. All four
 * fields are read-write and selected starts as false, so whatever holds a list of these can mark
 * one entry and clear the others in place.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

public class TimeChoiceEntity {

    private String year;
    private String week;
    private String data;
    private boolean selected;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
