/*
 * Holds eleven string fields plus a list of picture URL strings and a list of OAFileBean
 * attachments, read only through getters. It has the same shape as StampHomeDetailKJEntity, with
 * both lists typed the same way. Every scalar is a String, so any numeric use means parsing text
 * that may be null.
 */
package com.zenvevel.projectmanager.activitys.usemoney.entity;

import com.zenvevel.projectmanager.http.oa.OAFileBean;

import java.util.List;

public class UseMoneyDetailKj {

    private String number;
    private String pnumber;
    private String lnumber;
    private String reason;
    private String pprice;
    private String pmethod;
    private String phope;
    private String bill;
    private String bank;
    private String remark;
    private String receiver;
    /**
     * Both list getters return the stored list itself, or null when absent.
     */
    private List<String> picUrls;
    private List<OAFileBean> appendives;

    public String getNumber() {
        return number;
    }

    public String getPnumber() {
        return pnumber;
    }

    public String getLnumber() {
        return lnumber;
    }

    public String getReason() {
        return reason;
    }

    public String getPprice() {
        return pprice;
    }

    public String getPmethod() {
        return pmethod;
    }

    public String getPhope() {
        return phope;
    }

    public String getBill() {
        return bill;
    }

    public String getBank() {
        return bank;
    }

    public String getRemark() {
        return remark;
    }

    public String getReceiver() {
        return receiver;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public List<OAFileBean> getAppendives() {
        return appendives;
    }
}
