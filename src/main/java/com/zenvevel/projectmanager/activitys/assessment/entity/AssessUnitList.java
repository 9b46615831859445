/*
 * Carries a list of id and name pairs; the list has no setter, so getList returns null until the
 * field is filled by other means.
 */
package com.zenvevel.projectmanager.activitys.assessment.entity;

import java.util.List;

public class AssessUnitList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
