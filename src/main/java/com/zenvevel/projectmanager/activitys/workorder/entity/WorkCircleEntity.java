/*
 * Holds a present value and a list of Circle records, each with contact, entry and exit times and
 * a work type code that WorkCircleAdapter turns into a badge.
 */
package com.zenvevel.projectmanager.activitys.workorder.entity;

import java.util.List;

public class WorkCircleEntity {

    private int present;
    private List<Circle> list;

    public int getPresent() {
        return present;
    }

    public void setPresent(int present) {
        this.present = present;
    }

    public List<Circle> getList() {
        return list;
    }

    public void setList(List<Circle> list) {
        this.list = list;
    }

    /**
     * This is a non-static inner class, so creating a Circle needs an enclosing WorkCircleEntity
     * instance.
     */
    public class Circle {
        int time_contact; //接触时间
        /**
         * Read as seconds: WorkCircleAdapter multiplies both times by 1000 before formatting.
         */
        long time_in; //入洞时间
        long time_out; //出洞时间
        int worktype; //作业类型 0-开挖 1-出渣 2-立架 3-喷浆

        public int getTime_contact() {
            return time_contact;
        }

        public void setTime_contact(int time_contact) {
            this.time_contact = time_contact;
        }

        public long getTime_in() {
            return time_in;
        }

        public void setTime_in(int time_in) {
            this.time_in = time_in;
        }

        public long getTime_out() {
            return time_out;
        }

        public void setTime_out(int time_out) {
            this.time_out = time_out;
        }

        public int getWorktype() {
            return worktype;
        }

        public void setWorktype(int worktype) {
            this.worktype = worktype;
        }
    }


}
