/*
 * Units split into two lists, sd and ql, held under one ListBean. Each entry is a UnitBean with an
 * id and a name.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.entity;

import java.util.List;

public class MixUnitEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<UnitBean> sd;
        private List<UnitBean> ql;

        public List<UnitBean> getSd() {
            return sd;
        }

        public List<UnitBean> getQl() {
            return ql;
        }
    }

    /**
     * Shared by both lists, so sd and ql entries have the same shape and can be handled by the
     * same code.
     */
    public static class UnitBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
