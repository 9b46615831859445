/*
 * Groups an integer cid with eight lists of part records. Seven of them hold PartsEntity, and one,
 * pz, holds PartsFloatEntity from the worklog entity package. Each list is null until its setter
 * is called. Each getter hands back the stored list itself, so changes made through a returned
 * list show up in this object.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import com.zenvevel.projectmanager.activitys.worklog.entity.PartsFloatEntity;
import java.util.List;

public class QLSubmitEntity {

    /**
     * cid is a primitive, so it reads 0, not null, when never set.
     */
    private int cid;
    private List<PartsEntity> zj;
    private List<PartsEntity> ct;
    /**
     * The only list whose element type is PartsFloatEntity; its getter and setter sit at the end
     * of the class.
     */
    private List<PartsFloatEntity> pz;
    private List<PartsEntity> dz;
    private List<PartsEntity> gl;
    private List<PartsEntity> xjl;
    private List<PartsEntity> yzl;
    private List<PartsEntity> jl;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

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

    public List<PartsEntity> getXjl() {
        return xjl;
    }

    public void setXjl(List<PartsEntity> xjl) {
        this.xjl = xjl;
    }

    public List<PartsEntity> getYzl() {
        return yzl;
    }

    public void setYzl(List<PartsEntity> yzl) {
        this.yzl = yzl;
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
}
