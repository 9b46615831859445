/*
 * One application summary with id, number, reason, a start string and an int state, read-only;
 * number, reason and start also appear in ContractDetailKj.
 */
package com.zenvevel.projectmanager.activitys.contract.entity;

public class ApplyOA {

    private int id;
    private String number;
    private String reason;
    private String start;
    private int state;

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getReason() {
        return reason;
    }

    public String getStart() {
        return start;
    }

    public int getState() {
        return state;
    }
}
