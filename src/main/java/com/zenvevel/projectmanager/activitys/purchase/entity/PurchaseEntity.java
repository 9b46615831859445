/*
 * Row of a purchase list: id, material, total, objectName, addTime and two int codes, state and
 * state_c.
 */
package com.zenvevel.projectmanager.activitys.purchase.entity;

public class PurchaseEntity {

    private int id;
    private String material;
    private String total;
    private String objectName;
    private String addTime;
    /**
     * state and state_c are kept apart, as in InvoiceListEntity rows; neither is derived from the
     * other here.
     */
    private int state;
    private int state_c;

    public int getId() {
        return id;
    }

    public String getMaterial() {
        return material;
    }

    public String getTotal() {
        return total;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getState() {
        return state;
    }

    public int getState_c() {
        return state_c;
    }
}
