/*
 * Holds ten values, id through page_size, set once by the constructor, with no accessors. Because
 * parameters are positional, neighbouring ints such as did, state, year and month, or the strings
 * start_time and end_time, can be swapped without a compile error.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OADailyDetailBody {

    private int id;
    private String account;
    private int did;
    private int state;
    private int year;
    private int month;
    private String start_time;
    private String end_time;
    private int page;
    private int page_size;

    public OADailyDetailBody(int id, String account, int did, int state, int year, int month,
                             String start_time, String end_time, int page, int page_size) {
        this.id = id;
        this.account = account;
        this.did = did;
        this.state = state;
        this.year = year;
        this.month = month;
        this.start_time = start_time;
        this.end_time = end_time;
        this.page = page;
        this.page_size = page_size;
    }
}
