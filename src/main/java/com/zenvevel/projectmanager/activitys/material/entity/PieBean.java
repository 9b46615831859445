/*
 * Pie chart data for one work area: its name and total amount, split into ListBean slices of
 * receiving unit name and amount.
 */
package com.zenvevel.projectmanager.activitys.material.entity;

import java.util.List;

public class PieBean {

    private String workAreaName;
    /**
     * Totals are floats, so a sum of the slice amounts can differ slightly from workAreaAmount
     * through rounding.
     */
    private float workAreaAmount;
    private List<ListBean> list;

    public String getWorkAreaName() {
        return workAreaName;
    }

    public float getWorkAreaAmount() {
        return workAreaAmount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String receiveUnitName;
        private float totalAmount;

        public String getReceiveUnitName() {
            return receiveUnitName;
        }

        public float getTotalAmount() {
            return totalAmount;
        }
    }
}
