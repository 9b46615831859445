/*
 * Serializable holder pairing an int cid with two lists of PartsFloatEntity; it only stores and
 * returns what its setters are given, with no checks or copies, so Java serialization succeeds
 * only if the list objects and their elements are serializable at runtime.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

import java.io.Serializable;
import java.util.List;

public class LuJiEntity implements Serializable {
    private int cid;
    private List<PartsFloatEntity> tf;//填方
    private List<PartsFloatEntity> wf;//挖方

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public List<PartsFloatEntity> getTf() {
        return tf;
    }

    public void setTf(List<PartsFloatEntity> tf) {
        this.tf = tf;
    }

    public List<PartsFloatEntity> getWf() {
        return wf;
    }

    public void setWf(List<PartsFloatEntity> wf) {
        this.wf = wf;
    }

    @Override
    public String toString() {
        return "LuJiEntity{" +
                "cid=" + cid +
                ", tf=" + tf +
                ", wf=" + wf +
                '}';
    }
}
