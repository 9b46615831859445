/*
 * One approval record with a state code, user name, add time, remark and sign; it is Serializable,
 * and it has getters but no setters.
 */
package com.zenvevel.projectmanager.entity;

import java.io.Serializable;

public class ApprovalRecordEntity implements Serializable {

    private int state;
    private String uName;
    /**
     * Kept as text exactly as received; nothing here parses it as a date.
     */
    private String addTime;
    private String remark;
    private String sign;

    public int getState() {
        return state;
    }

    public String getUName() {
        return uName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSign() {
        return sign;
    }
}
