/*
 * Holds an assessment result as a two-level tree of text values. The top level is a list of
 * ListBeanAll entries, and each of those carries its own list of ListBeanArea entries. Both nested
 * types only store and return values; none of their methods computes, converts or checks anything.
 * AssessPresenter passes a whole instance to its view only when the top-level list is non-null and
 * non-empty, so a view fed by that path never receives an empty top level. Any totals or sums
 * across entries must therefore be worked out by the code that reads the tree.
 */
package com.zenvevel.projectmanager.activitys.assess.entity;

import java.util.List;

/**
 * Root of the tree; its only state is the top-level list, and it adds no behaviour beyond a getter
 * and a setter for that list.
 */
public class AssessmentEntity {


    /**
     * The accessors for this field are named getListBeanAll and setListBeanAll although the field
     * itself is named list. Code that matches by field name sees list, while code that matches by
     * accessor name sees listBeanAll.
     */
    private List<ListBeanAll> list;

    /**
     * Returns the stored reference itself, or null if nothing has been set, so callers must
     * null-check before calling size or get on it.
     */
    public List<ListBeanAll> getListBeanAll() {
        return list;
    }

    /**
     * Stores the given list reference as is; a later change to that list by its owner shows up
     * through the getter.
     */
    public void setListBeanAll(List<ListBeanAll> listBeanAll) {
        this.list = listBeanAll;
    }

    /**
     * One top-level entry: an object named by objectId and objectName, its figures, and the area
     * entries nested under it in the list field.
     */
    public static class ListBeanAll {

        /**
         * Every value in both nested types is a String, including totals and figures, so any
         * consumer that needs arithmetic must parse them and deal with null or non-numeric text
         * itself.
         */
        private String changesTotal;
        private String objectId;
        private String objectName;
        /**
         * Figures come in pairs with _t and _p suffixes for benefit, metering, value, cost and
         * other. ListBeanArea declares the same five pairs, so adding or renaming a pair here
         * keeps the two classes aligned only if it is done in both.
         */
        private String benefit_t;
        private String metering_t;
        private String value_p;
        private String metering_p;
        /**
         * original and changesTotal exist only at this level; ListBeanArea has neither.
         */
        private String original;
        private String other_p;
        private String cost_t;
        private String cost_p;
        private String value_t;
        private String benefit_p;
        /**
         * Nested entries for this object, exposed through getListBeanArea and setListBeanArea
         * rather than through accessors named after the field.
         */
        private List<ListBeanArea> list;


        private String other_t;

        public String getOther_t() {
            return other_t;
        }

        public void setOther_t(String other_t) {
            this.other_t = other_t;
        }

        public String getChangesTotal() {
            return changesTotal;
        }

        public void setChangesTotal(String changesTotal) {
            this.changesTotal = changesTotal;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public String getBenefit_t() {
            return benefit_t;
        }

        public void setBenefit_t(String benefit_t) {
            this.benefit_t = benefit_t;
        }

        public String getMetering_t() {
            return metering_t;
        }

        public void setMetering_t(String metering_t) {
            this.metering_t = metering_t;
        }

        public String getValue_p() {
            return value_p;
        }

        public void setValue_p(String value_p) {
            this.value_p = value_p;
        }

        public String getMetering_p() {
            return metering_p;
        }

        public void setMetering_p(String metering_p) {
            this.metering_p = metering_p;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getOther_p() {
            return other_p;
        }

        public void setOther_p(String other_p) {
            this.other_p = other_p;
        }

        public String getCost_t() {
            return cost_t;
        }

        public void setCost_t(String cost_t) {
            this.cost_t = cost_t;
        }

        public String getCost_p() {
            return cost_p;
        }

        public void setCost_p(String cost_p) {
            this.cost_p = cost_p;
        }

        public String getValue_t() {
            return value_t;
        }

        public void setValue_t(String value_t) {
            this.value_t = value_t;
        }

        public String getBenefit_p() {
            return benefit_p;
        }

        public void setBenefit_p(String benefit_p) {
            this.benefit_p = benefit_p;
        }

        /**
         * Returns null when no nested list was set, and an empty list when one was set but holds
         * no entries; callers must handle both cases.
         */
        public List<ListBeanArea> getListBeanArea() {
            return list;
        }

        public void setListBeanArea(List<ListBeanArea> list) {
            this.list = list;
        }

        /**
         * One nested entry under a top-level entry. It repeats objectId and objectName, adds
         * areaId/areaName and workAreaId/workAreaName identifiers plus tax, and carries the same
         * _t/_p pairs as its parent.
         */
        public static class ListBeanArea {

            private String cost_t;
            private String other_t;
            private String objectId;
            private String benefit_t;
            private String metering_t;
            private String value_p;
            private String metering_p;
            private String other_p;
            /**
             * tax is declared only at this nested level; the parent entry has no matching field.
             */
            private String tax;
            private String areaName;
            private String cost_p;
            private String areaId;
            private String value_t;
            private String benefit_p;
            private String objectName;
            private String workAreaName;//工区名称
            /**
             * Paired with workAreaName above, the same way areaId pairs with areaName.
             */
            private String workAreaId;

            public String getWorkAreaName() {
                return workAreaName;
            }

            public void setWorkAreaName(String workAreaName) {
                this.workAreaName = workAreaName;
            }

            public String getWorkAreaId() {
                return workAreaId;
            }

            public void setWorkAreaId(String workAreaId) {
                this.workAreaId = workAreaId;
            }

            public String getCost_t() {
                return cost_t;
            }

            public void setCost_t(String cost_t) {
                this.cost_t = cost_t;
            }

            public String getOther_t() {
                return other_t;
            }

            public void setOther_t(String other_t) {
                this.other_t = other_t;
            }

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getBenefit_t() {
                return benefit_t;
            }

            public void setBenefit_t(String benefit_t) {
                this.benefit_t = benefit_t;
            }

            public String getMetering_t() {
                return metering_t;
            }

            public void setMetering_t(String metering_t) {
                this.metering_t = metering_t;
            }

            public String getValue_p() {
                return value_p;
            }

            public void setValue_p(String value_p) {
                this.value_p = value_p;
            }

            public String getMetering_p() {
                return metering_p;
            }

            public void setMetering_p(String metering_p) {
                this.metering_p = metering_p;
            }

            public String getOther_p() {
                return other_p;
            }

            public void setOther_p(String other_p) {
                this.other_p = other_p;
            }

            public String getTax() {
                return tax;
            }

            public void setTax(String tax) {
                this.tax = tax;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getCost_p() {
                return cost_p;
            }

            public void setCost_p(String cost_p) {
                this.cost_p = cost_p;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getValue_t() {
                return value_t;
            }

            public void setValue_t(String value_t) {
                this.value_t = value_t;
            }

            public String getBenefit_p() {
                return benefit_p;
            }

            public void setBenefit_p(String benefit_p) {
                this.benefit_p = benefit_p;
            }

            public String getObjectName() {
                return objectName;
            }

            public void setObjectName(String objectName) {
                this.objectName = objectName;
            }
        }


    }
}
