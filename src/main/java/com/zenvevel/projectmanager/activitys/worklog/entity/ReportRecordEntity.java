/*
 * Serializable record combining a name, two int codes and three optional holders: a
 * WorkLogEntity.SuiDao, a QiaoLiangEntity and a LuJiEntity. Nothing here ties type to which holder
 * is filled, so callers may set any mix, and unset holders stay null. Default Java serialization
 * writes every holder that is set, so each must be serializable at runtime.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

import java.io.Serializable;

public class ReportRecordEntity implements Serializable {

    private String name;//标段名称
    /**
     * Plain int with no range checked here; an unset value reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    private int type;
    private int direction;
    private WorkLogEntity.SuiDao suidao;
    private QiaoLiangEntity qiaoliang;
    private LuJiEntity luji;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public WorkLogEntity.SuiDao getSuidao() {
        return suidao;
    }

    public void setSuidao(WorkLogEntity.SuiDao suidao) {
        this.suidao = suidao;
    }

    public QiaoLiangEntity getQiaoliang() {
        return qiaoliang;
    }

    public void setQiaoliang(QiaoLiangEntity qiaoliang) {
        this.qiaoliang = qiaoliang;
    }

    public LuJiEntity getLuji() {
        return luji;
    }

    public void setLuji(LuJiEntity luji) {
        this.luji = luji;
    }

    @Override
    public String toString() {
        return "ReportRecordEntity{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", direction=" + direction +
                ", suidao=" + suidao +
                ", qiaoliang=" + qiaoliang +
                ", luji=" + luji +
                '}';
    }
}
