/*
 * A detailed record of string fields: number, reason, lnumber, start, the fcompany and fperson
 * pair, the tcompany and tperson pair, and ledger, plus a list of OAFileBean attachments. Every
 * field is read through a getter only, and any field missing from the filled data stays null.
 */
package com.zenvevel.projectmanager.activitys.contract.entity;

import com.zenvevel.projectmanager.http.oa.OAFileBean;

import java.util.List;

public class ContractDetailKj {

    private String number;
    private String reason;
    private String lnumber;
    private String start;
    private String fcompany;
    private String fperson;
    private String tcompany;
    private String tperson;
    private String ledger;
    /**
     * The attachment list is named appendives, and its getter follows the same spelling as
     * getAppendives.
     */
    private List<OAFileBean> appendives;

    public String getNumber() {
        return number;
    }

    public String getReason() {
        return reason;
    }

    public String getLnumber() {
        return lnumber;
    }

    public String getStart() {
        return start;
    }

    public String getFcompany() {
        return fcompany;
    }

    public String getFperson() {
        return fperson;
    }

    public String getTcompany() {
        return tcompany;
    }

    public String getTperson() {
        return tperson;
    }

    public String getLedger() {
        return ledger;
    }

    public List<OAFileBean> getAppendives() {
        return appendives;
    }
}
