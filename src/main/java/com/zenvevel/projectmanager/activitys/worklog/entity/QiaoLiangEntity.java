/*
 * Serializable holder for an int cid, five lists of PartsEntity and one list of PartsFloatEntity,
 * each set and read independently with no validation. Every list stays null until set, and
 * toString then prints null for that field; for a set list it concatenates each element's own
 * toString in list order.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

import java.io.Serializable;
import java.util.List;

public class QiaoLiangEntity implements Serializable {
    private int cid;
    private List<PartsEntity> zj;//桩基
    private List<PartsEntity> ct;//承台
    private List<PartsEntity> dz;//墩柱
    private List<PartsEntity> gl;//盖梁
    private List<PartsEntity> jl;//架梁
    /**
     * The only list here typed PartsFloatEntity rather than PartsEntity, the same element type
     * LuJiEntity uses for both of its lists.
     */
    private List<PartsFloatEntity> pz;//铺装

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * Returns the stored reference, not a copy, so adding to the returned list changes this
     * entity.
     */
    public List<PartsEntity> getZj() {
        return zj;
    }

    public void setZj(List<PartsEntity> zj) {
        this.zj = zj;
    }

    public List<PartsEntity> getCt() {
        return ct;
    }

    public void setCt(List<PartsEntity> ct) {
        this.ct = ct;
    }

    public List<PartsEntity> getDz() {
        return dz;
    }

    public void setDz(List<PartsEntity> dz) {
        this.dz = dz;
    }

    public List<PartsEntity> getGl() {
        return gl;
    }

    public void setGl(List<PartsEntity> gl) {
        this.gl = gl;
    }

    public List<PartsEntity> getJl() {
        return jl;
    }

    public void setJl(List<PartsEntity> jl) {
        this.jl = jl;
    }

    public List<PartsFloatEntity> getPz() {
        return pz;
    }

    public void setPz(List<PartsFloatEntity> pz) {
        this.pz = pz;
    }

    @Override
    public String toString() {
        return "QiaoLiangEntity{" +
                "cid=" + cid +
                ", zj=" + zj +
                ", ct=" + ct +
                ", dz=" + dz +
                ", gl=" + gl +
                ", jl=" + jl +
                ", pz=" + pz +
                '}';
    }
}
