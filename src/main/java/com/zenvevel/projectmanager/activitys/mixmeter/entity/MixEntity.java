/*
 * Holds a list of rows, each pairing a design value, an actual value and their disparity as
 * strings, along with an int type code; none of the values are computed or checked here.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.entity;

import java.util.List;

public class MixEntity {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One comparison row; type reads 0 if never set, and the three string fields stay null when
     * absent.
     */
    public static class ListBean {

        private String design;
        private String disparity;
        private String fact;
        private int type;

        public String getDesign() {
            return design;
        }

        public void setDesign(String design) {
            this.design = design;
        }

        public String getDisparity() {
            return disparity;
        }

        public void setDisparity(String disparity) {
            this.disparity = disparity;
        }

        public String getFact() {
            return fact;
        }

        public void setFact(String fact) {
            this.fact = fact;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
