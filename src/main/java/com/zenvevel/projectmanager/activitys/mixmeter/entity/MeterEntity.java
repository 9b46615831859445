/*
 * Plain data holders for one page of weighbridge-style records: the outer object carries the
 * paging totals and the row list, and each ListBean row keeps its values as received, mostly as
 * strings. The *Str getters on a row feed display code, replacing a null or empty value with the
 * fixed placeholder "暂无" so that a text view never shows a blank.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.entity;

import android.text.TextUtils;

import java.util.List;

public class MeterEntity {

    /**
     * Total record count as supplied; nothing in this class checks it against the size of list.
     */
    private int totalNum;
    /**
     * Last page number; MeterFragment compares its page counter against this value to decide when
     * to stop loading more.
     */
    private int totalPage;
    /**
     * Rows of the current page only; stays null until setList is called, so callers must not
     * assume it is non-null.
     */
    private List<ListBean> list;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record row: the plain getters return raw stored values, and the *Str variants are
     * display-safe copies of selected fields.
     */
    public static class ListBean {

        /**
         * UI-only state that is independent of the record values, starting false; it is kept on
         * the row so that each item remembers its own shown or hidden state.
         */
        private boolean layoutShow =false;

        public boolean isLayoutShow() {
            return layoutShow;
        }

        public void setLayoutShow(boolean layoutShow) {
            this.layoutShow = layoutShow;
        }

        /**
         * Times and weights are held as strings, so this class does no parsing or arithmetic;
         * netWeight is stored as given, not computed from grossWeight and tareWeight.
         */
        private String addTime;
        private String buckleWeight;
        private String code;
        private String entryout;
        private String grossWeight;
        private String gwTime;
        /**
         * The int fields here and below read 0 when never set, which cannot be told apart from a
         * real 0.
         */
        private int loadometerId;
        private String material;
        private String materialUnit;
        private int mykey;
        private String netWeight;
        private String receiveUnit;
        private String recordUser;
        private String remark;
        private String spec;
        private String status;
        private int storage_id;
        private String supplyUnit;
        private String tareWeight;
        private String twTime;
        private String vehicle;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getBuckleWeight() {
            return buckleWeight;
        }

        public void setBuckleWeight(String buckleWeight) {
            this.buckleWeight = buckleWeight;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEntryout() {
            return entryout;
        }

        public void setEntryout(String entryout) {
            this.entryout = entryout;
        }

        public String getGrossWeight() {
            return grossWeight;
        }

        public void setGrossWeight(String grossWeight) {
            this.grossWeight = grossWeight;
        }

        public String getGwTime() {
            return gwTime;
        }

        public void setGwTime(String gwTime) {
            this.gwTime = gwTime;
        }

        public int getLoadometerId() {
            return loadometerId;
        }

        public void setLoadometerId(int loadometerId) {
            this.loadometerId = loadometerId;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getMaterialUnit() {
            return materialUnit;
        }

        public void setMaterialUnit(String materialUnit) {
            this.materialUnit = materialUnit;
        }

        public int getMykey() {
            return mykey;
        }

        public void setMykey(int mykey) {
            this.mykey = mykey;
        }

        public String getNetWeight() {
            return netWeight;
        }

        public void setNetWeight(String netWeight) {
            this.netWeight = netWeight;
        }

        public String getReceiveUnit() {
            return receiveUnit;
        }

        public void setReceiveUnit(String receiveUnit) {
            this.receiveUnit = receiveUnit;
        }

        public String getRecordUser() {
            return recordUser;
        }

        public void setRecordUser(String recordUser) {
            this.recordUser = recordUser;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStorage_id() {
            return storage_id;
        }

        public void setStorage_id(int storage_id) {
            this.storage_id = storage_id;
        }

        public String getSupplyUnit() {
            return supplyUnit;
        }

        public void setSupplyUnit(String supplyUnit) {
            this.supplyUnit = supplyUnit;
        }

        public String getTareWeight() {
            return tareWeight;
        }

        public void setTareWeight(String tareWeight) {
            this.tareWeight = tareWeight;
        }

        public String getTwTime() {
            return twTime;
        }

        public void setTwTime(String twTime) {
            this.twTime = twTime;
        }

        public String getVehicle() {
            return vehicle;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }


        /**
         * TextUtils.isEmpty is true for both null and "", so either yields "暂无"; a value of only
         * spaces is not empty and is returned unchanged.
         */
        public String getVehicleStr() {
            if (TextUtils.isEmpty(vehicle))
                return "暂无";
            return vehicle;
        }

        public String getMaterialStr() {
            if (TextUtils.isEmpty(material))
                return "暂无";
            return material;
        }

        public String getSpecStr() {
            if (TextUtils.isEmpty(spec))
                return "暂无";
            return spec;
        }

        /**
         * Same null-or-empty fallback as the other *Str getters; a weight such as "0" is non-empty
         * and passes through as "0", not as the placeholder.
         */
        public String getGrossWeightStr() {
            if (TextUtils.isEmpty(grossWeight))
                return "暂无";
            return grossWeight;
        }

        public String getTareWeightStr() {
            if (TextUtils.isEmpty(tareWeight))
                return "暂无";
            return tareWeight;
        }

        public String getNetWeightStr() {
            if (TextUtils.isEmpty(netWeight))
                return "暂无";
            return netWeight;
        }

        /**
         * gross and tare times are returned exactly as stored, with no date formatting applied.
         */
        public String getGwTimeStr() {
            if (TextUtils.isEmpty(gwTime))
                return "暂无";
            return gwTime;
        }

        public String getTwTimeStr() {
            if (TextUtils.isEmpty(twTime))
                return "暂无";
            return twTime;
        }

        /**
         * Covers only the receive and supply units among the party fields; recordUser, remark and
         * code have no placeholder variants and can return null.
         */
        public String getReceiveUnitStr() {
            if (TextUtils.isEmpty(receiveUnit))
                return "暂无";
            return receiveUnit;
        }

        public String getSupplyUnitStr() {
            if (TextUtils.isEmpty(supplyUnit))
                return "暂无";
            return supplyUnit;
        }
    }




}
