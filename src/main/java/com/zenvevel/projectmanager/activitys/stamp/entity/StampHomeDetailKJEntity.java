/*
 * Holds a flat set of string fields plus a list of picture URL strings and a list of OAFileBean
 * attachments, all read through getters only. Every scalar field is a String, so any value a
 * caller treats as a number must be parsed, and it may be null when absent.
 */
package com.zenvevel.projectmanager.activitys.stamp.entity;

import com.zenvevel.projectmanager.http.oa.OAFileBean;

import java.util.List;

public class StampHomeDetailKJEntity {

    private String number;
    private String reason;
    private String dname;
    private String aname;
    private String shope;
    private String sfile;
    private String fnum;
    private String ftype;
    private String stype;
    private String sremark;
    /**
     * Getters hand out these lists directly, not copies; either may be null.
     */
    private List<String> picUrls;
    private List<OAFileBean> appendives;

    public String getNumber() {
        return number;
    }

    public String getReason() {
        return reason;
    }

    public String getDname() {
        return dname;
    }

    public String getAname() {
        return aname;
    }

    public String getShope() {
        return shope;
    }

    public String getSfile() {
        return sfile;
    }

    public String getFnum() {
        return fnum;
    }

    public String getFtype() {
        return ftype;
    }

    public String getStype() {
        return stype;
    }

    public String getSremark() {
        return sremark;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public List<OAFileBean> getAppendives() {
        return appendives;
    }
}
