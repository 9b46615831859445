/*
 * A read-only page of day entries: pagecount plus a list of ListBean, each with integers id and
 * editor and the strings date, summary and plan. Only ListBean is Serializable, so a single entry
 * can go into an Intent extra while the page as a whole cannot.
 */
package com.zenvevel.projectmanager.activitys.workplan.entity;

import java.io.Serializable;
import java.util.List;

public class SelectWorkDayEntity {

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
        private String date;
        private String summary;
        private String plan;

        public int getId() {
            return id;
        }

        public int getEditor() {
            return editor;
        }

        public String getDate() {
            return date;
        }

        public String getSummary() {
            return summary;
        }

        public String getPlan() {
            return plan;
        }
    }
}
