/*
 * Plain bean holding a bhdata string, an integer customId and a pid string; customId is 0 and both
 * strings are null until their setters run.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

public class AddCustomEntity {

    private String bhdata;
    private int customId;
    private String pid;

    public String getBhdata() {
        return bhdata;
    }

    public void setBhdata(String bhdata) {
        this.bhdata = bhdata;
    }

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
