/*
 * Holds one row of payment figures keyed by a supply unit and a work area, each given as an id
 * plus a display name. The three amounts are floats stored independently. notPaid is not derived
 * as totalAmount minus amountPaid, so setting one leaves the others as they were.
 */
package com.zenvevel.projectmanager.activitys.material.entity;

public class LineBean {

    /**
     * Float amounts keep only about seven significant digits, so large totals can lose their
     * smallest digits.
     */
    private float amountPaid;
    private float notPaid;
    private int supplyUnitId;
    private String supplyUnitName;
    private float totalAmount;
    private int workAreaId;
    private String workAreaName;

    public float getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public float getNotPaid() {
        return notPaid;
    }

    public void setNotPaid(float notPaid) {
        this.notPaid = notPaid;
    }

    public int getSupplyUnitId() {
        return supplyUnitId;
    }

    public void setSupplyUnitId(int supplyUnitId) {
        this.supplyUnitId = supplyUnitId;
    }

    public String getSupplyUnitName() {
        return supplyUnitName;
    }

    public void setSupplyUnitName(String supplyUnitName) {
        this.supplyUnitName = supplyUnitName;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getWorkAreaId() {
        return workAreaId;
    }

    public void setWorkAreaId(int workAreaId) {
        this.workAreaId = workAreaId;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }

    public void setWorkAreaName(String workAreaName) {
        this.workAreaName = workAreaName;
    }
}
