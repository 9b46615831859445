/*
 * A read-only page result with integers pagenum and num and a list of WorkControlList entries.
 * Each entry holds three longs: time_in, time_out and time_use. Nothing here computes time_use
 * from the other two, so each value stays exactly as it was set.
 */
package com.zenvevel.projectmanager.activitys.workorder.entity;

import java.util.List;

public class WorkOrderTimeEntity {

    private int pagenum;
    private int num;
    private List<WorkControlList> controlLists;

    public int getPagenum() {
        return pagenum;
    }

    public int getNum() {
        return num;
    }

    public List<WorkControlList> getControlLists() {
        return controlLists;
    }

    public static class WorkControlList {

        private long time_in;
        private long time_out;
        private long time_use;

        public long getTime_in() {
            return time_in;
        }

        public long getTime_out() {
            return time_out;
        }

        public long getTime_use() {
            return time_use;
        }
    }
}
