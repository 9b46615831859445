/*
 * Wraps a list of rows that extend CompetitionItem and report type 3. Each row holds objectName,
 * unitName, percent, plan and progress as strings; pos and layoutShow are its only fields with
 * setters. PenHunEntity.ListBean carries these same fields plus ids, show and diff, and returns 4.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

import java.util.List;

public class DegreeEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends CompetitionItem {

        /**
         * pos starts at 0 and layoutShow at false, since neither has an initializer.
         */
        private int pos;
        private String objectName;
        private String unitName;
        private String percent;
        private String plan;
        private String progress;
        private boolean layoutShow;

        /**
         * A fixed 3 for every row; HeaderEntity returns 1 and PenHunEntity.ListBean returns 4, so
         * each of the three classes shown reports its own constant.
         */
        @Override
        public int getType() {
            return 3;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getPercent() {
            return percent;
        }

        public String getPlan() {
            return plan;
        }

        public String getProgress() {
            return progress;
        }

        public boolean isLayoutShow() {
            return layoutShow;
        }

        public void setLayoutShow(boolean layoutShow) {
            this.layoutShow = layoutShow;
        }
    }
}
