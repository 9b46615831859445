/*
 * Holds one money record in detail: object and text fields, six more ints, a list of PayDataBean
 * payment rows, attached pay files, pictures and approval records. The outer fields are read-only
 * through getters, but each PayDataBean has setters, so payment rows can be edited after the
 * entity is filled. Amounts differ by level: the outer payAmount is a String, while each row's
 * payAmount, paid and not_paid are doubles.
 */
package com.zenvevel.projectmanager.activitys.usemoney.entity;

import com.zenvevel.projectmanager.entity.ApprovalRecordEntity;

import java.util.List;

public class UseMoneyDetailEntity {

    private int objectId;
    private String objectName;
    private String principal;
    private int atype_c;
    private int type_1;
    private String payTime;
    private String cause;
    private String payCompany;
    private String payAmount;
    private String remark;
    private int state;
    private int state_a;
    private int payState;
    private int reApproval;
    /**
     * The getter returns this list itself, so setter calls on its elements change this entity's
     * data; the list is null if never filled.
     */
    private List<PayDataBean> payData;
    /**
     * The fully qualified name is needed because this package has its own DetailEntity, which the
     * simple name would resolve to; FileBean comes from the contract package's DetailEntity
     * instead.
     */
    private List<com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity.FileBean> pay_file;
    private List<PicBean> pic;
    private List<ApprovalRecordEntity> record;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPrincipal() {
        return principal;
    }

    public int getAtype_c() {
        return atype_c;
    }

    public int getType_1() {
        return type_1;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCause() {
        return cause;
    }

    public String getPayCompany() {
        return payCompany;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public int getState_a() {
        return state_a;
    }

    public int getPayState() {
        return payState;
    }

    public int getReApproval() {
        return reApproval;
    }

    public List<PayDataBean> getPayData() {
        return payData;
    }

    public List<com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity.FileBean> getPay_file() {
        return pay_file;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public List<ApprovalRecordEntity> getRecord() {
        return record;
    }

    /**
     * One payment row. Amounts are double, so sums of them carry binary rounding: 0.1 plus 0.2
     * gives 0.30000000000000004, and display needs an explicit precision.
     */
    public static class PayDataBean {

        /**
         * Unlike the outer payAmount String, this is a number; an unset value reads as 0.0, not
         * null, so a missing amount can't be told apart from zero.
         */
        private double payAmount;
        private String payType;
        private String payFor;
        private String bankNum;
        private String bankLoc;
        private double paid;
        private double not_paid;
        private String remark;
        private String pay_cause;

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayFor() {
            return payFor;
        }

        public void setPayFor(String payFor) {
            this.payFor = payFor;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getBankLoc() {
            return bankLoc;
        }

        public void setBankLoc(String bankLoc) {
            this.bankLoc = bankLoc;
        }

        public double getPaid() {
            return paid;
        }

        public void setPaid(double paid) {
            this.paid = paid;
        }

        public double getNot_paid() {
            return not_paid;
        }

        public void setNot_paid(double not_paid) {
            this.not_paid = not_paid;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPay_cause() {
            return pay_cause;
        }

        public void setPay_cause(String pay_cause) {
            this.pay_cause = pay_cause;
        }
    }

    /**
     * A picture entry with file and filePath strings, separate from the single-field picture type
     * in DetailEntity.
     */
    public static class PicBean {

        private String file;
        private String filePath;

        public String getFile() {
            return file;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
