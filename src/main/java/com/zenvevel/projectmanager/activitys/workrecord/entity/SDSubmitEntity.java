/*
 * Holds an integer cid and a list of UploadNameProgressBean records. Each bean carries an
 * uploadName, a float uploadNameId, a length_inclinedShaft and a remark. It also holds eight
 * groups of three floats: zdlczh_l, zdlczh_r and length_zd, and likewise for jc, qdm, zpc, sd, xd,
 * yg and ec. All float fields default to 0.0f, so an unset value can't be told apart from a stored
 * zero.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.util.List;

public class SDSubmitEntity {

    /**
     * cid is an int here, while ReportTunnelEntity.ListBean stores its cid as a string.
     */
    private int cid;
    /**
     * Null until setUploadNameProgress is called; the getter returns the stored list itself, not a
     * copy.
     */
    private List<UploadNameProgressBean> uploadNameProgress;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public List<UploadNameProgressBean> getUploadNameProgress() {
        return uploadNameProgress;
    }

    public void setUploadNameProgress(List<UploadNameProgressBean> uploadNameProgress) {
        this.uploadNameProgress = uploadNameProgress;
    }

    /**
     * Beans keep the order of the list, and nothing here keys them by uploadNameId, so duplicate
     * ids can sit side by side.
     */
    public static class UploadNameProgressBean {

        /**
         * uploadName starts null; the class has only the default constructor, so every field is
         * filled through its setter.
         */
        private String uploadName;
        /**
         * ReportTunnelEntity.ListBean keeps this id as a string. A float holds whole numbers
         * exactly only up to 16,777,216 (2^24), so larger ids lose precision: 16,777,217 is stored
         * as 16,777,216.
         */
        private float uploadNameId;
        private float zdlczh_l;
        private float zdlczh_r;
        /**
         * Each length is stored on its own: setting zdlczh_l to 100 and zdlczh_r to 150 leaves
         * length_zd at 0 until setLength_zd is called, and the same holds for the other seven
         * groups.
         */
        private float length_zd;
        private float jclczh_l;
        private float jclczh_r;
        private float length_jc;
        private float qdmlczh_l;
        private float qdmlczh_r;
        private float length_qdm;
        private float zpclczh_l;
        private float zpclczh_r;
        private float length_zpc;
        private float sdlczh_l;
        private float sdlczh_r;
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
         * The only length field without _l and _r partners in this bean.
         */
        private float length_inclinedShaft;
        /**
         * The only String field besides uploadName; it starts null, unlike the float fields, which
         * start at 0.
         */
        private String remark;

        public String getUploadName() {
            return uploadName;
        }

        public void setUploadName(String uploadName) {
            this.uploadName = uploadName;
        }

        /**
         * Returns the float as stored; casting it to an int truncates any fraction, so 12.9f
         * becomes 12.
         */
        public float getUploadNameId() {
            return uploadNameId;
        }

        public void setUploadNameId(float uploadNameId) {
            this.uploadNameId = uploadNameId;
        }

        public float getZdlczh_l() {
            return zdlczh_l;
        }

        public void setZdlczh_l(float zdlczh_l) {
            this.zdlczh_l = zdlczh_l;
        }

        public float getZdlczh_r() {
            return zdlczh_r;
        }

        public void setZdlczh_r(float zdlczh_r) {
            this.zdlczh_r = zdlczh_r;
        }

        public float getLength_zd() {
            return length_zd;
        }

        public void setLength_zd(float length_zd) {
            this.length_zd = length_zd;
        }

        public float getJclczh_l() {
            return jclczh_l;
        }

        public void setJclczh_l(float jclczh_l) {
            this.jclczh_l = jclczh_l;
        }

        public float getJclczh_r() {
            return jclczh_r;
        }

        public void setJclczh_r(float jclczh_r) {
            this.jclczh_r = jclczh_r;
        }

        public float getLength_jc() {
            return length_jc;
        }

        public void setLength_jc(float length_jc) {
            this.length_jc = length_jc;
        }

        public float getQdmlczh_l() {
            return qdmlczh_l;
        }

        public void setQdmlczh_l(float qdmlczh_l) {
            this.qdmlczh_l = qdmlczh_l;
        }

        public float getQdmlczh_r() {
            return qdmlczh_r;
        }

        public void setQdmlczh_r(float qdmlczh_r) {
            this.qdmlczh_r = qdmlczh_r;
        }

        public float getLength_qdm() {
            return length_qdm;
        }

        public void setLength_qdm(float length_qdm) {
            this.length_qdm = length_qdm;
        }

        public float getZpclczh_l() {
            return zpclczh_l;
        }

        public void setZpclczh_l(float zpclczh_l) {
            this.zpclczh_l = zpclczh_l;
        }

        public float getZpclczh_r() {
            return zpclczh_r;
        }

        public void setZpclczh_r(float zpclczh_r) {
            this.zpclczh_r = zpclczh_r;
        }

        public float getLength_zpc() {
            return length_zpc;
        }

        public void setLength_zpc(float length_zpc) {
            this.length_zpc = length_zpc;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
