/*
 * Wraps a list of rows that extend CompetitionItem and report type 4. Each row holds int id,
 * objectId, unitId and show, and the strings objectName, unitName, percent, plan, progress and
 * diff. Only pos and layoutShow have setters, as in DegreeEntity.ListBean, which has the same
 * display fields minus the ids, show and diff.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

import java.util.List;

public class PenHunEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends CompetitionItem {

        private int id;
        private int objectId;
        private int unitId;
        /**
         * show is an int rather than a boolean; the values it takes aren't defined in this class.
         */
        private int show;
        private int pos;
        private String objectName;
        private String unitName;
        private String percent;
        private String plan;
        private String progress;
        /**
         * diff is a string like percent, plan and progress, so any arithmetic on these needs
         * parsing first.
         */
        private String diff;
        /**
         * Starts false; pos likewise starts at 0 until setPos is called.
         */
        private boolean layoutShow;

        /**
         * A fixed 4, distinct from HeaderEntity's 1 and DegreeEntity.ListBean's 3.
         */
        @Override
        public int getType() {
            return 4;
        }

        public int getId() {
            return id;
        }

        public int getObjectId() {
            return objectId;
        }

        public int getUnitId() {
            return unitId;
        }

        public int getShow() {
            return show;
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

        public String getDiff() {
            return diff;
        }

        public boolean isLayoutShow() {
            return layoutShow;
        }

        public void setLayoutShow(boolean layoutShow) {
            this.layoutShow = layoutShow;
        }
    }
}
