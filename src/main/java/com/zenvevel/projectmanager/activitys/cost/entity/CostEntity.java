/*
 * Holds a serializable cost and profit summary. It has an in group, an out group and a profit
 * group of amount fields, all kept as strings, plus a list of per-item ListBean rows. The
 * presenters' getProfit calls deliver it to the view's setProfitData. Nothing here parses,
 * computes or checks the amounts, so each getter returns exactly what was last set, or null if
 * nothing was.
 */
package com.zenvevel.projectmanager.activitys.cost.entity;

import java.io.Serializable;
import java.util.List;

public class CostEntity implements Serializable {

    /**
     * The in-group amounts stay strings, so any arithmetic or number formatting is left to the
     * caller, which must handle null and non-numeric text itself.
     */
    private String inAmount;
    private String inFixAmount;
    private String inFixedAmount;
    private String inMonthAmount;
    private String inTotalAmount;
    private String inTotalFixAmount;
    private String inTotalFixedAmount;

    /**
     * The out group repeats the in group's seven names one for one.
     */
    private String outAmount;
    private String outFixAmount;
    private String outFixedAmount;
    private String outMonthAmount;
    private String outTotalAmount;
    private String outTotalFixAmount;
    private String outTotalFixedAmount;

    /**
     * Unlike the in and out groups, profit has no plain Fix/Fixed pair; it carries Fix and Fixed
     * variants only for the month and total amounts.
     */
    private String profitAmount;
    private String profitMonthAmount;

    /**
     * Fix and Fixed are separate, unrelated fields; no code here derives one from the other.
     */
    private String profitMonthFixAmount;
    private String profitMonthFixedAmount;
    private String profitTotalFixAmount;
    private String profitTotalFixedAmount;
    private String profitTotalAmount;//累计利润

    /**
     * The row list is null until setList is called, and getList returns the stored reference
     * itself, so edits through it change this object.
     */
    private List<ListBean> list;

    /**
     * Every accessor below is a plain field read or write with no validation or conversion.
     */
    public String getInAmount() {
        return inAmount;
    }

    public void setInAmount(String inAmount) {
        this.inAmount = inAmount;
    }

    public String getInFixAmount() {
        return inFixAmount;
    }

    public void setInFixAmount(String inFixAmount) {
        this.inFixAmount = inFixAmount;
    }

    public String getInFixedAmount() {
        return inFixedAmount;
    }

    public void setInFixedAmount(String inFixedAmount) {
        this.inFixedAmount = inFixedAmount;
    }

    public String getInMonthAmount() {
        return inMonthAmount;
    }

    public void setInMonthAmount(String inMonthAmount) {
        this.inMonthAmount = inMonthAmount;
    }

    public String getInTotalAmount() {
        return inTotalAmount;
    }

    public void setInTotalAmount(String inTotalAmount) {
        this.inTotalAmount = inTotalAmount;
    }

    public String getInTotalFixAmount() {
        return inTotalFixAmount;
    }

    public void setInTotalFixAmount(String inTotalFixAmount) {
        this.inTotalFixAmount = inTotalFixAmount;
    }

    public String getInTotalFixedAmount() {
        return inTotalFixedAmount;
    }

    public void setInTotalFixedAmount(String inTotalFixedAmount) {
        this.inTotalFixedAmount = inTotalFixedAmount;
    }

    public String getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(String outAmount) {
        this.outAmount = outAmount;
    }

    public String getOutFixAmount() {
        return outFixAmount;
    }

    public void setOutFixAmount(String outFixAmount) {
        this.outFixAmount = outFixAmount;
    }

    public String getOutFixedAmount() {
        return outFixedAmount;
    }

    public void setOutFixedAmount(String outFixedAmount) {
        this.outFixedAmount = outFixedAmount;
    }

    public String getOutMonthAmount() {
        return outMonthAmount;
    }

    public void setOutMonthAmount(String outMonthAmount) {
        this.outMonthAmount = outMonthAmount;
    }

    public String getOutTotalAmount() {
        return outTotalAmount;
    }

    public void setOutTotalAmount(String outTotalAmount) {
        this.outTotalAmount = outTotalAmount;
    }

    public String getOutTotalFixAmount() {
        return outTotalFixAmount;
    }

    public void setOutTotalFixAmount(String outTotalFixAmount) {
        this.outTotalFixAmount = outTotalFixAmount;
    }

    public String getOutTotalFixedAmount() {
        return outTotalFixedAmount;
    }

    public void setOutTotalFixedAmount(String outTotalFixedAmount) {
        this.outTotalFixedAmount = outTotalFixedAmount;
    }

    /**
     * profitAmount is not derived from inAmount and outAmount here; it holds whatever was set.
     */
    public String getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getProfitMonthAmount() {
        return profitMonthAmount;
    }

    public void setProfitMonthAmount(String profitMonthAmount) {
        this.profitMonthAmount = profitMonthAmount;
    }

    public String getProfitTotalAmount() {
        return profitTotalAmount;
    }

    public void setProfitTotalAmount(String profitTotalAmount) {
        this.profitTotalAmount = profitTotalAmount;
    }

    public String getProfitMonthFixAmount() {
        return profitMonthFixAmount;
    }

    public void setProfitMonthFixAmount(String profitMonthFixAmount) {
        this.profitMonthFixAmount = profitMonthFixAmount;
    }

    public String getProfitMonthFixedAmount() {
        return profitMonthFixedAmount;
    }

    public void setProfitMonthFixedAmount(String profitMonthFixedAmount) {
        this.profitMonthFixedAmount = profitMonthFixedAmount;
    }

    public String getProfitTotalFixAmount() {
        return profitTotalFixAmount;
    }

    public void setProfitTotalFixAmount(String profitTotalFixAmount) {
        this.profitTotalFixAmount = profitTotalFixAmount;
    }

    public String getProfitTotalFixedAmount() {
        return profitTotalFixedAmount;
    }

    public void setProfitTotalFixedAmount(String profitTotalFixedAmount) {
        this.profitTotalFixedAmount = profitTotalFixedAmount;
    }

    /**
     * Callers that iterate the rows should check for null first, since nothing initialises the
     * list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the summary's list. It must implement Serializable for the outer object to
     * serialize, because its elements are written along with CostEntity.
     */
    public static class ListBean implements Serializable {

        /**
         * Row amounts are strings like the outer fields, so "0", "" and null all stay distinct
         * values.
         */
        private String amount;
        /**
         * The int fields read as 0 when never set, which cannot be told apart from a 0 that was
         * actually sent.
         */
        private int bigType;
        /**
         * The default 0 of an unset field matches neither of the two documented values.
         */
        private int entryout;//出资――1为不是集团内部结算，2是集团内部结算
        private String fixAmount;
        /**
         * fixId, id and smallType share their names and int types with parameters of
         * FragCostPresenter.getEditProfit, as amount, fixAmount and remark do with its String
         * parameters.
         */
        private int fixId;
        private String fixUser;//进项――显示人
        private int id;
        /**
         * The row carries monthFixedAmount but no monthFixAmount, while its totals carry both a
         * Fix and a Fixed variant.
         */
        private String monthAmount;
        private String monthFixedAmount;
        private String remark;
        /**
         * An unset smallType reads as 0, like bigType.
         */
        private int smallType;
        private String totalAmount;
        private String totalFixAmount;
        private String totalFixedAmount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getBigType() {
            return bigType;
        }

        public void setBigType(int bigType) {
            this.bigType = bigType;
        }

        public int getEntryout() {
            return entryout;
        }

        public void setEntryout(int entryout) {
            this.entryout = entryout;
        }

        public String getFixAmount() {
            return fixAmount;
        }

        public void setFixAmount(String fixAmount) {
            this.fixAmount = fixAmount;
        }

        public int getFixId() {
            return fixId;
        }

        /**
         * The setters take plain ints, so a missing value from the source can only arrive as 0.
         */
        public void setFixId(int fixId) {
            this.fixId = fixId;
        }

        public String getFixUser() {
            return fixUser;
        }

        public void setFixUser(String fixUser) {
            this.fixUser = fixUser;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public void setMonthAmount(String monthAmount) {
            this.monthAmount = monthAmount;
        }

        public String getMonthFixedAmount() {
            return monthFixedAmount;
        }

        public void setMonthFixedAmount(String monthFixedAmount) {
            this.monthFixedAmount = monthFixedAmount;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * remark is free text with no length or null check.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSmallType() {
            return smallType;
        }

        public void setSmallType(int smallType) {
            this.smallType = smallType;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalFixAmount() {
            return totalFixAmount;
        }

        /**
         * The row totals are independent strings; nothing sums the row values into them or into
         * the outer totals.
         */
        public void setTotalFixAmount(String totalFixAmount) {
            this.totalFixAmount = totalFixAmount;
        }

        public String getTotalFixedAmount() {
            return totalFixedAmount;
        }

        /**
         * The last accessor, like the rest, stores the reference unchanged.
         */
        public void setTotalFixedAmount(String totalFixedAmount) {
            this.totalFixedAmount = totalFixedAmount;
        }
    }
}
