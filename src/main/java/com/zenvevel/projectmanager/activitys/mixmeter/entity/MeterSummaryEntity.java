/*
 * One page of weight totals by material: totalPage and ListBean rows with material, netWeight and
 * totalNetWeight.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.entity;

import java.util.List;

public class MeterSummaryEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String material;
        /**
         * Weights are Strings, so parse them before adding. totalNetWeight is not computed from
         * netWeight here.
         */
        private String netWeight;
        private String totalNetWeight;

        public String getMaterial() {
            return material;
        }

        public String getNetWeight() {
            return netWeight;
        }

        public String getTotalNetWeight() {
            return totalNetWeight;
        }
    }
}
