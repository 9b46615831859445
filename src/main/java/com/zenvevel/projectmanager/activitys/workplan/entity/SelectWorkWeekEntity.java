/*
 * A read-only page of week entries: pagecount plus a list of ListBean, each with integers id and
 * editor and the strings weeks and plan. Both the page and its entries are Serializable, so either
 * can be passed as an extra.
 */
package com.zenvevel.projectmanager.activitys.workplan.entity;

import java.io.Serializable;
import java.util.List;

public class SelectWorkWeekEntity implements Serializable {

    private int pagecount;
    private List<ListBean> list;

    public int getPagecount() {
        return pagecount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private int editor;
        private String weeks;
        private String plan;

        public int getId() {
            return id;
        }

        public int getEditor() {
            return editor;
        }

        public String getWeeks() {
            return weeks;
        }

        public String getPlan() {
            return plan;
        }
    }
}
