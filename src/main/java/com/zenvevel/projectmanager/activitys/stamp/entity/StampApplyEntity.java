/*
 * Holds a totalPage number and a list of ListBean rows, each with an int id, five text fields, and
 * the ints state and state_c. There are no setters or constructors, so each field keeps its Java
 * default of 0 or null until something writes the private fields directly.
 */
package com.zenvevel.projectmanager.activitys.stamp.entity;

import java.util.List;

public class StampApplyEntity {

    private int totalPage;
    /**
     * The getter returns this list itself, not a copy, and null if it was never filled.
     */
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String sName;
        private String remark;
        private String objectName;
        private String uName;
        private String addTime;
        private int state;
        private int state_c;

        public int getId() {
            return id;
        }

        public String getSName() {
            return sName;
        }

        public String getRemark() {
            return remark;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getUName() {
            return uName;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getState() {
            return state;
        }

        public int getState_c() {
            return state_c;
        }
    }
}
