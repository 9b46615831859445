/*
 * Wraps a list of ListBean records. Each record holds the ids cid, pid and uploadNameId, an
 * uploadName, length_inclinedShaft and eight fields ending in _r, all as strings.
 * SDSubmitEntity.UploadNameProgressBean has same-named fields as floats, alongside _l partners and
 * length values, so moving data between the two takes conversion between strings and floats.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.util.List;

public class ReportTunnelEntity {

    /**
     * Null until setList is called; there is no empty-list default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * cid and uploadNameId are strings here, while SDSubmitEntity stores cid as an int and
         * uploadNameId as a float; copying a non-numeric string across with Float.parseFloat or
         * Integer.parseInt would throw NumberFormatException.
         */
        private String cid;
        private String pid;
        private String uploadNameId;
        private String uploadName;
        /**
         * Only names ending in _r appear here; the _l counterparts and length_ fields of
         * SDSubmitEntity have no field in this class, except length_inclinedShaft.
         */
        private String sdlczh_r;
        private String qdmlczh_r;
        private String length_inclinedShaft;
        private String zpclczh_r;
        private String jclczh_r;
        private String xdlczh_r;
        private String yglczh_r;
        private String zdlczh_r;
        private String eclczh_r;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUploadNameId() {
            return uploadNameId;
        }

        public void setUploadNameId(String uploadNameId) {
            this.uploadNameId = uploadNameId;
        }

        public String getUploadName() {
            return uploadName;
        }

        public void setUploadName(String uploadName) {
            this.uploadName = uploadName;
        }

        public String getSdlczh_r() {
            return sdlczh_r;
        }

        public void setSdlczh_r(String sdlczh_r) {
            this.sdlczh_r = sdlczh_r;
        }

        public String getQdmlczh_r() {
            return qdmlczh_r;
        }

        public void setQdmlczh_r(String qdmlczh_r) {
            this.qdmlczh_r = qdmlczh_r;
        }

        public String getLength_inclinedShaft() {
            return length_inclinedShaft;
        }

        public void setLength_inclinedShaft(String length_inclinedShaft) {
            this.length_inclinedShaft = length_inclinedShaft;
        }

        public String getZpclczh_r() {
            return zpclczh_r;
        }

        public void setZpclczh_r(String zpclczh_r) {
            this.zpclczh_r = zpclczh_r;
        }

        public String getJclczh_r() {
            return jclczh_r;
        }

        public void setJclczh_r(String jclczh_r) {
            this.jclczh_r = jclczh_r;
        }

        public String getXdlczh_r() {
            return xdlczh_r;
        }

        public void setXdlczh_r(String xdlczh_r) {
            this.xdlczh_r = xdlczh_r;
        }

        public String getYglczh_r() {
            return yglczh_r;
        }

        public void setYglczh_r(String yglczh_r) {
            this.yglczh_r = yglczh_r;
        }

        public String getZdlczh_r() {
            return zdlczh_r;
        }

        public void setZdlczh_r(String zdlczh_r) {
            this.zdlczh_r = zdlczh_r;
        }

        public String getEclczh_r() {
            return eclczh_r;
        }

        public void setEclczh_r(String eclczh_r) {
            this.eclczh_r = eclczh_r;
        }
    }
}
