/*
 * A read-only list of ListBean users, each holding a uid string and a truename string. There are
 * no setters, and the list is null unless it is filled from outside.
 */
package com.zenvevel.projectmanager.activitys.workplan.entity;

import java.util.List;

public class SelectUserEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String uid;
        private String truename;

        public String getUid() {
            return uid;
        }

        public String getTruename() {
            return truename;
        }
    }
}
