/*
 * Holds two string lists, wfbh and tfbh, and a nested RoadEntity that pairs a mileage string with
 * a num string.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.util.List;

public class ReportRoadEntity {
    private List<String> wfbh;
    private List<String> tfbh;

    public List<String> getTfbh() {
        return tfbh;
    }

    public void setTfbh(List<String> tfbh) {
        this.tfbh = tfbh;
    }

    public List<String> getWfbh() {
        return wfbh;
    }

    public void setWfbh(List<String> wfbh) {
        this.wfbh = wfbh;
    }

    public static class RoadEntity {
        /**
         * Both fields are strings and start null; nothing here parses them as numbers or checks
         * their format.
         */
        private String mileage;
        private String num;

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
