/*
 * Carries four lists of names gathered when adding a record: people and units on our side and on
 * the other side. Each getter returns the stored list itself, and each setter keeps the list
 * object it is given, so a change made through either reference shows in both.
 */
package com.zenvevel.projectmanager.activitys.contract.entity;

import java.util.List;

/**
 * 新增时 我方人员单位
 */
public class AddManUnitEntity   {
    /**
     * 我方人
     */
    private List<String> manOur;
    /**
     * 我方单位
     */
    private List<String> unitOur;
    /**
     * 其他单位人
     */
    private List<String> manOther;
    /**
     * 其他单位
     */
    private List<String> unitOther;

    public List<String> getManOther() {
        return manOther;
    }

    public void setManOther(List<String> manOther) {
        this.manOther = manOther;
    }

    public List<String> getManOur() {
        return manOur;
    }

    public void setManOur(List<String> manOur) {
        this.manOur = manOur;
    }

    public List<String> getUnitOther() {
        return unitOther;
    }

    public void setUnitOther(List<String> unitOther) {
        this.unitOther = unitOther;
    }

    public List<String> getUnitOur() {
        return unitOur;
    }

    public void setUnitOur(List<String> unitOur) {
        this.unitOur = unitOur;
    }
}
