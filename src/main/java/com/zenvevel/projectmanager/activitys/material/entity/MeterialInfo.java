/*
 * Wraps the material assessment list that MeterialDetailFragment receives in setMeterialInfo; only
 * the inner list is passed on to its adapter. Each MaterialAssessBean holds a design, an actual
 * and a difference figure, each with a cumulative counterpart, along with the material id, name,
 * type, unit and unit price. Nothing here computes differ from the design and actual figures or
 * sums the cumulative values. All of them are stored exactly as set.
 */
package com.zenvevel.projectmanager.activitys.material.entity;

import java.util.List;

public class MeterialInfo {


    /**
     * Null until setMaterialAssess runs; the getter returns this same list object, so changes made
     * through it show up here too.
     */
    private List<MaterialAssessBean> materialAssess;

    public List<MaterialAssessBean> getMaterialAssess() {
        return materialAssess;
    }

    public void setMaterialAssess(List<MaterialAssessBean> materialAssess) {
        this.materialAssess = materialAssess;
    }

    /**
     * Static nested, so instances can be created without an outer MeterialInfo.
     */
    public static class MaterialAssessBean {
        /**
         * designNumber        设计用量
         * designNumber_cumulative        设计用量累计
         * differ         差异
         * differ_cumulative         差异累计
         * factNumber         实际用量
         * factNumber_cumulative         实际用量累计
         * id         材料id
         * materialName        材料名称
         * materialType         材料类型
         * materialUnit         材料计量单位
         * unitPrice         单价
         */

        private double designNumber;
        /**
         * Cumulative values sit beside the per-period ones and are set separately; no setter
         * updates the other.
         */
        private double designNumber_cumulative;
        private double differ;
        private double differ_cumulative;
        private double factNumber;
        private double factNumber_cumulative;
        private int id;
        private String materialName;
        /**
         * An int code whose meaning is not defined in this class.
         */
        private int materialType;
        private String materialUnit;
        /**
         * Not multiplied into any other figure in this class.
         */
        private double unitPrice;

        public double getDiffer() {
            return differ;
        }

        public void setDiffer(double differ) {
            this.differ = differ;
        }

        public double getDiffer_cumulative() {
            return differ_cumulative;
        }

        public void setDiffer_cumulative(double differ_cumulative) {
            this.differ_cumulative = differ_cumulative;
        }

        public double getDesignNumber() {
            return designNumber;
        }

        public void setDesignNumber(double designNumber) {
            this.designNumber = designNumber;
        }

        public double getDesignNumber_cumulative() {
            return designNumber_cumulative;
        }

        public void setDesignNumber_cumulative(double designNumber_cumulative) {
            this.designNumber_cumulative = designNumber_cumulative;
        }

        public double getFactNumber() {
            return factNumber;
        }

        public void setFactNumber(double factNumber) {
            this.factNumber = factNumber;
        }

        public double getFactNumber_cumulative() {
            return factNumber_cumulative;
        }

        public void setFactNumber_cumulative(double factNumber_cumulative) {
            this.factNumber_cumulative = factNumber_cumulative;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public int getMaterialType() {
            return materialType;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public String getMaterialUnit() {
            return materialUnit;
        }

        public void setMaterialUnit(String materialUnit) {
            this.materialUnit = materialUnit;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
