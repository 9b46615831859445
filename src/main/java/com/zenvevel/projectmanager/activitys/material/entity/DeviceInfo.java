/*
 * Carries one machinery record; DeviceDetailFragment receives these as a list in setDeviceInfo and
 * hands them to its adapter. Every field is a plain value, stored and returned unchanged. Book
 * value, current value and the cumulative and monthly depreciation figures are not calculated here
 * from the original value or the depreciation periods. Whatever fills the object must therefore
 * supply them consistently.
 */
package com.zenvevel.projectmanager.activitys.material.entity;

/**
 * 机械
 */
public class DeviceInfo {

    private double bookValue;
    /**
     * The purchase date is kept as text; nothing in this class parses or checks its format.
     */
    private String buyDate;
    private double currentFactValue;
    /**
     * The month and year depreciation periods are doubles, so fractional periods can be stored.
     */
    private double depreciateMouthNum;
    private double depreciateValue_cumulative;
    private double depreciateValue_thisMouth;
    private double depreciateYearNum;
    private String mechanicalName;
    private String mechanicalVersion;
    /**
     * number is the only int field; every money figure is a double.
     */
    private int number;
    private double originalValue;
    private String remark;

    public double getBookValue() {
        return bookValue;
    }

    public void setBookValue(double bookValue) {
        this.bookValue = bookValue;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public double getCurrentFactValue() {
        return currentFactValue;
    }

    public void setCurrentFactValue(double currentFactValue) {
        this.currentFactValue = currentFactValue;
    }

    public double getDepreciateMouthNum() {
        return depreciateMouthNum;
    }

    public void setDepreciateMouthNum(double depreciateMouthNum) {
        this.depreciateMouthNum = depreciateMouthNum;
    }

    public double getDepreciateValue_cumulative() {
        return depreciateValue_cumulative;
    }

    public void setDepreciateValue_cumulative(double depreciateValue_cumulative) {
        this.depreciateValue_cumulative = depreciateValue_cumulative;
    }

    public double getDepreciateValue_thisMouth() {
        return depreciateValue_thisMouth;
    }

    public void setDepreciateValue_thisMouth(double depreciateValue_thisMouth) {
        this.depreciateValue_thisMouth = depreciateValue_thisMouth;
    }

    public double getDepreciateYearNum() {
        return depreciateYearNum;
    }

    public void setDepreciateYearNum(double depreciateYearNum) {
        this.depreciateYearNum = depreciateYearNum;
    }

    public String getMechanicalName() {
        return mechanicalName;
    }

    public void setMechanicalName(String mechanicalName) {
        this.mechanicalName = mechanicalName;
    }

    public String getMechanicalVersion() {
        return mechanicalVersion;
    }

    public void setMechanicalVersion(String mechanicalVersion) {
        this.mechanicalVersion = mechanicalVersion;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(double originalValue) {
        this.originalValue = originalValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
