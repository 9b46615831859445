/*
 * Holds three ints, a type code with its design and fact values, read through getters only.
 */
package com.zenvevel.projectmanager.activitys.mixstation.entity;

public class DesignEntity {

    private int type;
    private int design;
    private int fact;

    public int getType() {
        return type;
    }

    public int getDesign() {
        return design;
    }

    public int getFact() {
        return fact;
    }
}
