/*
 * A read-only list of ListBean entries, each with an integer cid, a name string and an integer
 * direction. The class offers only getters, so the list stays null unless it is filled from
 * outside.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.util.List;

public class ReportTopNameEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int cid;
        private String name;
        private int direction;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public int getDirection() {
            return direction;
        }
    }
}
