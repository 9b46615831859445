/*
 * Holds two lists of week rows that share the ListBean type. Each row carries an int weekId and
 * weekNum, startTime, endTime, month and week strings, and a selected flag. week and selected are
 * the only fields with setters, so a row's week text can be replaced and the row marked chosen in
 * place.
 */
package com.zenvevel.projectmanager.activitys.cost.entity;

import java.util.List;

public class WeekInfoEntity {

    private List<ListBean> list;
    private List<ListBean> list2;

    public List<ListBean> getList() {
        return list;
    }

    public List<ListBean> getList2() {
        return list2;
    }

    public static class ListBean {

        private int weekId;
        private int weekNum;
        private String startTime;
        private String endTime;
        private String month;
        private String week;
        /**
         * selected starts false for every row, because no constructor or initializer sets it.
         */
        private boolean selected;

        public int getWeekId() {
            return weekId;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMonth() {
            return month;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
