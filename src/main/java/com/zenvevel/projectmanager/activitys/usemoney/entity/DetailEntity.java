/*
 * Holds the details of one money record: text fields for the amount, type, time, payFor, bank and
 * remark, the ints atype_c, type_1, state, state_a, payState and reApproval, a picture list and an
 * approval record list. Values are read-only through getters and stay 0 or null until the private
 * fields are written directly. payAmount is a String here, while the PayDataBean of
 * UseMoneyDetailEntity keeps amounts as double, so code moving between the two must parse or
 * format.
 */
package com.zenvevel.projectmanager.activitys.usemoney.entity;

import com.zenvevel.projectmanager.entity.ApprovalRecordEntity;

import java.util.List;

public class DetailEntity {

    private int objectId;
    private String objectName;
    private String uName;
    private String addTime;
    private String cause;
    private String payAmount;
    private String payType;
    private String payTime;
    private String payFor;
    private String bankNum;
    private String bankLoc;
    private String remark;
    private int atype_c;
    private int type_1;
    private int state;
    private int state_a;
    private int payState;
    private int reApproval;
    /**
     * The list getters return these lists themselves; either may be null.
     */
    private List<PicBean> pic;
    private List<ApprovalRecordEntity> record;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getUName() {
        return uName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getCause() {
        return cause;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayFor() {
        return payFor;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getBankLoc() {
        return bankLoc;
    }

    public String getRemark() {
        return remark;
    }

    public int getAtype_c() {
        return atype_c;
    }

    public int getType_1() {
        return type_1;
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

    public List<PicBean> getPic() {
        return pic;
    }

    public List<ApprovalRecordEntity> getRecord() {
        return record;
    }

    /**
     * A picture entry with only a file string and no filePath.
     */
    public static class PicBean {

        private String file;

        public String getFile() {
            return file;
        }
    }
}
