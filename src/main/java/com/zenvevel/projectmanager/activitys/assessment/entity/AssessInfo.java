/*
 * Plain data holder for one assessment result, with get/set pairs and no logic or validation. The
 * top level holds overall figures and three nested parts: a CumulativeBean, a ThisMouthBean and a
 * list of ProfitBean entries. Every number is an int except ProfitBean.addtime.
 * AssessUnitInfoPresenter receives an instance from the HTTP service and passes it to its view
 * unchanged. Any field left unset keeps its Java default: 0 for numbers and null for the nested
 * objects and the list. A caller therefore cannot tell a missing number from a real zero, and must
 * null-check the nested parts before reading them.
 */
package com.zenvevel.projectmanager.activitys.assessment.entity;

import java.util.List;

/**
 * Fields sit in pairs whose second member carries an _afterChange suffix. Readers should pick the
 * matching getter explicitly, because the two members of a pair are separate values and neither is
 * derived from the other.
 */
public class AssessInfo {

    /**
     * All amounts in this class are int, so only whole numbers within int range can be held.
     */
    private int expectTotalCost;
    private int expectTotalCost_afterChange;
    private int contractPrice;
    private int contractPrice_afterChange;
    /**
     * Null until set, since no constructor or initializer creates it.
     */
    private CumulativeBean cumulative;
    private int lateUploadNum;
    /**
     * Spelled thisMouth as it stands; getter and setter use the same spelling, so renaming the
     * field means renaming both accessors too.
     */
    private ThisMouthBean thisMouth;
    private int uploadNum;
    /**
     * Null until set; the setter stores the given list reference as is, with no copy or emptiness
     * check.
     */
    private List<ProfitBean> profit;

    public int getExpectTotalCost() {
        return expectTotalCost;
    }

    public void setExpectTotalCost(int expectTotalCost) {
        this.expectTotalCost = expectTotalCost;
    }

    public int getExpectTotalCost_afterChange() {
        return expectTotalCost_afterChange;
    }

    public void setExpectTotalCost_afterChange(int expectTotalCost_afterChange) {
        this.expectTotalCost_afterChange = expectTotalCost_afterChange;
    }

    public int getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(int contractPrice) {
        this.contractPrice = contractPrice;
    }

    public int getContractPrice_afterChange() {
        return contractPrice_afterChange;
    }

    public void setContractPrice_afterChange(int contractPrice_afterChange) {
        this.contractPrice_afterChange = contractPrice_afterChange;
    }

    public CumulativeBean getCumulative() {
        return cumulative;
    }

    public void setCumulative(CumulativeBean cumulative) {
        this.cumulative = cumulative;
    }

    public int getLateUploadNum() {
        return lateUploadNum;
    }

    public void setLateUploadNum(int lateUploadNum) {
        this.lateUploadNum = lateUploadNum;
    }

    public ThisMouthBean getThisMouth() {
        return thisMouth;
    }

    public void setThisMouth(ThisMouthBean thisMouth) {
        this.thisMouth = thisMouth;
    }

    public int getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(int uploadNum) {
        this.uploadNum = uploadNum;
    }

    /**
     * Returns the stored reference directly, so changes a caller makes to the list are visible
     * through this object.
     */
    public List<ProfitBean> getProfit() {
        return profit;
    }

    public void setProfit(List<ProfitBean> profit) {
        this.profit = profit;
    }

    /**
     * Groups one set of value and cost figures. It has the same numeric fields as ThisMouthBean
     * but lacks chooseTime and the two remark strings. The two classes share no base type, so a
     * field added to one must be added to the other by hand to keep them parallel.
     */
    public static class CumulativeBean {

        /**
         * Three figures come in an _incontract and an _afterChange variant each; this class stores
         * all six independently and computes no sums or differences between them.
         */
        private int completeValue_incontract;
        private int measureValue_incontract;
        private int notmeasureValue_incontract;
        private int completeValue_afterChange;
        private int measureValue_afterChange;
        private int notmeasureValue_afterChange;
        /**
         * The four cost fields and projectCost are separate stored values; nothing here checks
         * that projectCost matches any combination of the others.
         */
        private int laborCost;
        private int materialCost;
        private int mechanicalCost;
        private int otherCost;
        private int projectCost;
        private int adjustCostNum;
        private int adjustIncomeNum;
        private int otherIncome;

        public int getCompleteValue_incontract() {
            return completeValue_incontract;
        }

        public void setCompleteValue_incontract(int completeValue_incontract) {
            this.completeValue_incontract = completeValue_incontract;
        }

        public int getMeasureValue_incontract() {
            return measureValue_incontract;
        }

        public void setMeasureValue_incontract(int measureValue_incontract) {
            this.measureValue_incontract = measureValue_incontract;
        }

        public int getNotmeasureValue_incontract() {
            return notmeasureValue_incontract;
        }

        public void setNotmeasureValue_incontract(int notmeasureValue_incontract) {
            this.notmeasureValue_incontract = notmeasureValue_incontract;
        }

        public int getCompleteValue_afterChange() {
            return completeValue_afterChange;
        }

        public void setCompleteValue_afterChange(int completeValue_afterChange) {
            this.completeValue_afterChange = completeValue_afterChange;
        }

        public int getMeasureValue_afterChange() {
            return measureValue_afterChange;
        }

        public void setMeasureValue_afterChange(int measureValue_afterChange) {
            this.measureValue_afterChange = measureValue_afterChange;
        }

        public int getNotmeasureValue_afterChange() {
            return notmeasureValue_afterChange;
        }

        public void setNotmeasureValue_afterChange(int notmeasureValue_afterChange) {
            this.notmeasureValue_afterChange = notmeasureValue_afterChange;
        }

        public int getLaborCost() {
            return laborCost;
        }

        public void setLaborCost(int laborCost) {
            this.laborCost = laborCost;
        }

        public int getMaterialCost() {
            return materialCost;
        }

        public void setMaterialCost(int materialCost) {
            this.materialCost = materialCost;
        }

        public int getMechanicalCost() {
            return mechanicalCost;
        }

        public void setMechanicalCost(int mechanicalCost) {
            this.mechanicalCost = mechanicalCost;
        }

        public int getOtherCost() {
            return otherCost;
        }

        public void setOtherCost(int otherCost) {
            this.otherCost = otherCost;
        }

        public int getProjectCost() {
            return projectCost;
        }

        public void setProjectCost(int projectCost) {
            this.projectCost = projectCost;
        }

        public int getAdjustCostNum() {
            return adjustCostNum;
        }

        public void setAdjustCostNum(int adjustCostNum) {
            this.adjustCostNum = adjustCostNum;
        }

        public int getAdjustIncomeNum() {
            return adjustIncomeNum;
        }

        public void setAdjustIncomeNum(int adjustIncomeNum) {
            this.adjustIncomeNum = adjustIncomeNum;
        }

        public int getOtherIncome() {
            return otherIncome;
        }

        public void setOtherIncome(int otherIncome) {
            this.otherIncome = otherIncome;
        }
    }

    /**
     * Same numeric fields as CumulativeBean plus chooseTime and two remark strings. Its accessors
     * appear in a different order from the field list, so look them up by name rather than by
     * position when comparing the two classes.
     */
    public static class ThisMouthBean {

        private int completeValue_incontract;
        private int measureValue_incontract;
        private int notmeasureValue_incontract;
        private int completeValue_afterChange;
        private int measureValue_afterChange;
        private int notmeasureValue_afterChange;
        private int laborCost;
        private int materialCost;
        private int mechanicalCost;
        private int otherCost;
        private int projectCost;
        private int adjustCostNum;
        private int adjustIncomeNum;
        private int otherIncome;
        /**
         * An int like the other fields, unlike the String chooseTime parameter that
         * AssessUnitInfoPresenter sends with its request.
         */
        private int chooseTime;
        /**
         * Free-text companions to adjustCostNum and adjustIncomeNum; they are null until set, so
         * display code must handle null strings.
         */
        private String remark_adjustCost;
        private String remark_adjustIncome;

        public int getAdjustCostNum() {
            return adjustCostNum;
        }

        public void setAdjustCostNum(int adjustCostNum) {
            this.adjustCostNum = adjustCostNum;
        }

        public int getAdjustIncomeNum() {
            return adjustIncomeNum;
        }

        public void setAdjustIncomeNum(int adjustIncomeNum) {
            this.adjustIncomeNum = adjustIncomeNum;
        }

        public int getChooseTime() {
            return chooseTime;
        }

        public void setChooseTime(int chooseTime) {
            this.chooseTime = chooseTime;
        }

        public int getCompleteValue_afterChange() {
            return completeValue_afterChange;
        }

        public void setCompleteValue_afterChange(int completeValue_afterChange) {
            this.completeValue_afterChange = completeValue_afterChange;
        }

        public int getCompleteValue_incontract() {
            return completeValue_incontract;
        }

        public void setCompleteValue_incontract(int completeValue_incontract) {
            this.completeValue_incontract = completeValue_incontract;
        }

        public int getLaborCost() {
            return laborCost;
        }

        public void setLaborCost(int laborCost) {
            this.laborCost = laborCost;
        }

        public int getMaterialCost() {
            return materialCost;
        }

        public void setMaterialCost(int materialCost) {
            this.materialCost = materialCost;
        }

        public int getMeasureValue_afterChange() {
            return measureValue_afterChange;
        }

        public void setMeasureValue_afterChange(int measureValue_afterChange) {
            this.measureValue_afterChange = measureValue_afterChange;
        }

        public int getMeasureValue_incontract() {
            return measureValue_incontract;
        }

        public void setMeasureValue_incontract(int measureValue_incontract) {
            this.measureValue_incontract = measureValue_incontract;
        }

        public int getMechanicalCost() {
            return mechanicalCost;
        }

        public void setMechanicalCost(int mechanicalCost) {
            this.mechanicalCost = mechanicalCost;
        }

        public int getNotmeasureValue_afterChange() {
            return notmeasureValue_afterChange;
        }

        public void setNotmeasureValue_afterChange(int notmeasureValue_afterChange) {
            this.notmeasureValue_afterChange = notmeasureValue_afterChange;
        }

        public int getNotmeasureValue_incontract() {
            return notmeasureValue_incontract;
        }

        public void setNotmeasureValue_incontract(int notmeasureValue_incontract) {
            this.notmeasureValue_incontract = notmeasureValue_incontract;
        }

        public int getOtherCost() {
            return otherCost;
        }

        public void setOtherCost(int otherCost) {
            this.otherCost = otherCost;
        }

        public int getOtherIncome() {
            return otherIncome;
        }

        public void setOtherIncome(int otherIncome) {
            this.otherIncome = otherIncome;
        }

        public int getProjectCost() {
            return projectCost;
        }

        public void setProjectCost(int projectCost) {
            this.projectCost = projectCost;
        }

        public String getRemark_adjustCost() {
            return remark_adjustCost;
        }

        public void setRemark_adjustCost(String remark_adjustCost) {
            this.remark_adjustCost = remark_adjustCost;
        }

        public String getRemark_adjustIncome() {
            return remark_adjustIncome;
        }

        public void setRemark_adjustIncome(String remark_adjustIncome) {
            this.remark_adjustIncome = remark_adjustIncome;
        }
    }

    /**
     * One entry of the profit list, pairing a stored addtime with an int profit value.
     */
    public static class ProfitBean {

        /**
         * Declared long and returned as long, while the setter takes an int.
         */
        private long addtime;
        private int profit;

        public long getAddtime() {
            return addtime;
        }

        /**
         * The int argument widens to long on assignment, so this setter can only store values
         * within int range. A value such as 3000000000 cannot be passed in here, although the
         * field itself could hold it.
         */
        public void setAddtime(int addtime) {
            this.addtime = addtime;
        }

        public int getProfit() {
            return profit;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }
    }
}
