/*
 * Query values for an application list: otype, state, page, my and mtype ints and start and end
 * strings. The class has setters and no getters. Any int left unset stays 0 and any string stays
 * null, so a caller that sets only page sends 0 for every other int.
 */
package com.zenvevel.projectmanager.activitys.contract.entity;

public class QueryApplyOA {

    private int otype;
    private int state;
    private String start;
    private String end;
    /**
     * page stays 0 until setPage is called, so paging must be set explicitly for any value other
     * than 0.
     */
    private int page;
    private int my;
    private int mtype;

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setMy(int my) {
        this.my = my;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }
}
