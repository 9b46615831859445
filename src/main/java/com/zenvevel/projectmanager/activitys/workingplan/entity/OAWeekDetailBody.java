/*
 * Holds eleven values set once by the constructor, with no accessors. Eight of them are ints, and
 * year, week and week_delta sit next to each other, so swapping two at the call site compiles and
 * goes unnoticed.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OAWeekDetailBody {

    private int id;
    private String account;
    private int did;
    private int state;
    private int year;
    private int week;
    private int week_delta;
    private String start_time;
    private String end_time;
    private int page;
    private int page_size;

    public OAWeekDetailBody(int id, String account, int did, int state, int year, int week, int week_delta,
                            String start_time, String end_time, int page, int page_size) {
        this.id = id;
        this.account = account;
        this.did = did;
        this.state = state;
        this.year = year;
        this.week = week;
        this.week_delta = week_delta;
        this.start_time = start_time;
        this.end_time = end_time;
        this.page = page;
        this.page_size = page_size;
    }
}
