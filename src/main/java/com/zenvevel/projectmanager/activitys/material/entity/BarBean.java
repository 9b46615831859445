/*
 * Holds one row of figures: entry and out amounts as floats, entry, out and storage counts as
 * ints, and two id and name pairs marked L and M. It only stores what its setters receive. No
 * field is derived from another, so storageNum is not computed from entryNum and outNum here; the
 * caller must keep them consistent.
 */
package com.zenvevel.projectmanager.activitys.material.entity;

public class BarBean {

    /**
     * Amounts are float, so they keep fractions but only about seven significant digits; the
     * counts below are whole numbers.
     */
    private float entryAmount;
    private int entryNum;
    private int materialIdL;
    private int materialIdM;
    private String materialNameL;
    private String materialNameM;
    private float outAmount;
    private int outNum;
    private int storageNum;

    public float getEntryAmount() {
        return entryAmount;
    }

    public void setEntryAmount(float entryAmount) {
        this.entryAmount = entryAmount;
    }

    public int getEntryNum() {
        return entryNum;
    }

    public void setEntryNum(int entryNum) {
        this.entryNum = entryNum;
    }

    public int getMaterialIdL() {
        return materialIdL;
    }

    public void setMaterialIdL(int materialIdL) {
        this.materialIdL = materialIdL;
    }

    public int getMaterialIdM() {
        return materialIdM;
    }

    public void setMaterialIdM(int materialIdM) {
        this.materialIdM = materialIdM;
    }

    public String getMaterialNameL() {
        return materialNameL;
    }

    public void setMaterialNameL(String materialNameL) {
        this.materialNameL = materialNameL;
    }

    public String getMaterialNameM() {
        return materialNameM;
    }

    public void setMaterialNameM(String materialNameM) {
        this.materialNameM = materialNameM;
    }

    public float getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(float outAmount) {
        this.outAmount = outAmount;
    }

    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }

    public int getStorageNum() {
        return storageNum;
    }

    public void setStorageNum(int storageNum) {
        this.storageNum = storageNum;
    }
}
