/*
 * Serializable flat record of an int cid, an int uploadNameId and thirteen float values: four
 * _l/_r pairs, each followed by its own length, plus one extra length with no pair. All values are
 * set and read independently; no method computes a length from its pair or checks that _l and _r
 * are in order, so callers must supply consistent values. toString lists every field in
 * declaration order.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

import java.io.Serializable;

public class SuiDaoEntity implements Serializable {

    /**
     * Both ids default to 0 until set, which this class cannot tell apart from a real 0.
     */
    private int cid;
    private int uploadNameId;

    /**
     * Unlike the String fields of the same names in ReportUnitProjectEntity.ProgressBean, these
     * are floats, so copying between the two needs parsing one way and formatting the other.
     */
    private float sdlczh_l;
    private float sdlczh_r;

    /**
     * Stored, not derived: setting sdlczh_l to 10 and sdlczh_r to 25 leaves length_sd at whatever
     * was last set, 0 if never, rather than 15.
     */
    private float length_sd;

    private float xdlczh_l;
    private float xdlczh_r;
    private float length_xd;


    private float yglczh_l;
    private float yglczh_r;
    private float length_yg;

    private float eclczh_l;
    private float eclczh_r;
    private float length_ec;

    /**
     * Only length with no matching _l/_r pair in this class.
     */
    private float length_inclinedShaft;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getUploadNameId() {
        return uploadNameId;
    }

    public void setUploadNameId(int uploadNameId) {
        this.uploadNameId = uploadNameId;
    }

    public float getSdlczh_l() {
        return sdlczh_l;
    }

    public void setSdlczh_l(float sdlczh_l) {
        this.sdlczh_l = sdlczh_l;
    }

    public float getSdlczh_r() {
        return sdlczh_r;
    }

    public void setSdlczh_r(float sdlczh_r) {
        this.sdlczh_r = sdlczh_r;
    }

    public float getLength_sd() {
        return length_sd;
    }

    public void setLength_sd(float length_sd) {
        this.length_sd = length_sd;
    }

    public float getXdlczh_l() {
        return xdlczh_l;
    }

    public void setXdlczh_l(float xdlczh_l) {
        this.xdlczh_l = xdlczh_l;
    }

    public float getXdlczh_r() {
        return xdlczh_r;
    }

    public void setXdlczh_r(float xdlczh_r) {
        this.xdlczh_r = xdlczh_r;
    }

    public float getLength_xd() {
        return length_xd;
    }

    public void setLength_xd(float length_xd) {
        this.length_xd = length_xd;
    }

    public float getYglczh_l() {
        return yglczh_l;
    }

    public void setYglczh_l(float yglczh_l) {
        this.yglczh_l = yglczh_l;
    }

    public float getYglczh_r() {
        return yglczh_r;
    }

    public void setYglczh_r(float yglczh_r) {
        this.yglczh_r = yglczh_r;
    }

    public float getLength_yg() {
        return length_yg;
    }

    public void setLength_yg(float length_yg) {
        this.length_yg = length_yg;
    }

    public float getEclczh_l() {
        return eclczh_l;
    }

    public void setEclczh_l(float eclczh_l) {
        this.eclczh_l = eclczh_l;
    }

    public float getEclczh_r() {
        return eclczh_r;
    }

    public void setEclczh_r(float eclczh_r) {
        this.eclczh_r = eclczh_r;
    }

    public float getLength_ec() {
        return length_ec;
    }

    public void setLength_ec(float length_ec) {
        this.length_ec = length_ec;
    }

    public float getLength_inclinedShaft() {
        return length_inclinedShaft;
    }

    public void setLength_inclinedShaft(float length_inclinedShaft) {
        this.length_inclinedShaft = length_inclinedShaft;
    }

    /**
     * Floats print via Float.toString, so 0.1f shows as 0.1 and an unset field as 0.0.
     */
    @Override
    public String toString() {
        return "SuiDaoEntity{" +
                "cid=" + cid +
                ", uploadNameId=" + uploadNameId +
                ", sdlczh_l=" + sdlczh_l +
                ", sdlczh_r=" + sdlczh_r +
                ", length_sd=" + length_sd +
                ", xdlczh_l=" + xdlczh_l +
                ", xdlczh_r=" + xdlczh_r +
                ", length_xd=" + length_xd +
                ", yglczh_l=" + yglczh_l +
                ", yglczh_r=" + yglczh_r +
                ", length_yg=" + length_yg +
                ", eclczh_l=" + eclczh_l +
                ", eclczh_r=" + eclczh_r +
                ", length_ec=" + length_ec +
                ", length_inclinedShaft =" + length_inclinedShaft +
                '}';
    }
}
