/*
 * One row with plan and fact amounts, their percent and an int type, the same four fields as
 * ProgressCompareEntity.ListBean, read through getters only.
 */
package com.zenvevel.projectmanager.activitys.bim.entity;

public class ProgressListEntity {

    private float plan;
    private float fact;
    private int type;
    private float percent;

    public float getPlan() {
        return plan;
    }

    public float getFact() {
        return fact;
    }

    public int getType() {
        return type;
    }

    public float getPercent() {
        return percent;
    }
}
