/*
 * Holds eight string lists named ctbh, xlbh, dzbh, glbh, jlbh, xjlbh, yzlbh and zjbh, each with a
 * plain getter and setter. A nested BridgeEntity carries a position and a name.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.util.List;

public class ReportBridgeEntity {
    /**
     * Every list field is null until set, so reading a getter before its matching setter gives
     * null, not an empty list.
     */
    private List<String> ctbh;
    private List<String> xlbh;
    private List<String> dzbh;
    private List<String> glbh;
    private List<String> jlbh;
    private List<String> xjlbh;
    private List<String> yzlbh;
    private List<String> zjbh;

    public List<String> getCtbh() {
        return ctbh;
    }

    public void setCtbh(List<String> ctbh) {
        this.ctbh = ctbh;
    }

    public List<String> getXlbh() {
        return xlbh;
    }

    public void setXlbh(List<String> xlbh) {
        this.xlbh = xlbh;
    }

    public List<String> getDzbh() {
        return dzbh;
    }

    public void setDzbh(List<String> dzbh) {
        this.dzbh = dzbh;
    }

    public List<String> getGlbh() {
        return glbh;
    }

    public void setGlbh(List<String> glbh) {
        this.glbh = glbh;
    }

    public List<String> getJlbh() {
        return jlbh;
    }

    public void setJlbh(List<String> jlbh) {
        this.jlbh = jlbh;
    }

    public List<String> getXjlbh() {
        return xjlbh;
    }

    public void setXjlbh(List<String> xjlbh) {
        this.xjlbh = xjlbh;
    }

    public List<String> getYzlbh() {
        return yzlbh;
    }

    public void setYzlbh(List<String> yzlbh) {
        this.yzlbh = yzlbh;
    }

    public List<String> getZjbh() {
        return zjbh;
    }

    public void setZjbh(List<String> zjbh) {
        this.zjbh = zjbh;
    }

    public static class BridgeEntity {
        private int position;
        /**
         * Starts as an empty string rather than null, so getName returns a non-null value until
         * setName(null) is called.
         */
        private String name = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
