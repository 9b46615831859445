/*
 * Plain data holder for one vote row: the vote list fills it from server data and reads it back
 * when opening a vote or deleting one.
 */
package com.zenvevel.projectmanager.activitys.voting.entity;

public class VotingEntity {
    private String addTime;
    private String endTime;
    private String objectName;
    /**
     * Passed with vid and mode to the detail screen when a row is tapped.
     */
    private int state;
    private String uName;
    private String theme;
    /**
     * Identifies the vote: the list fragment sends it to the detail screen and to the delete
     * request.
     */
    private int vid;
    private int mode;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUName() {
        return uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
