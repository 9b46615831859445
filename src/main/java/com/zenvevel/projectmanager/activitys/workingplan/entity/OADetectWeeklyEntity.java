/*
 * Holds an account string and a list of week-target entries. Each nested WeekTargetBean carries
 * three ints: id, week_delta and state, each with a getter and setter.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

import java.util.List;

public class OADetectWeeklyEntity {

    private String account;
    /**
     * Stays null until setWeek_target is called; it is not set when the object is created.
     */
    private List<WeekTargetBean> week_target;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<WeekTargetBean> getWeek_target() {
        return week_target;
    }

    public void setWeek_target(List<WeekTargetBean> week_target) {
        this.week_target = week_target;
    }

    /**
     * A static nested class, so instances can be created without an outer OADetectWeeklyEntity.
     */
    public static class WeekTargetBean {

        private int id;
        private int week_delta;
        private int state;

        public int getWeek_delta() {
            return week_delta;
        }

        public void setWeek_delta(int week_delta) {
            this.week_delta = week_delta;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
