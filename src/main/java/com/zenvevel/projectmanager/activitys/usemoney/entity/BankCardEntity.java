/*
 * Holds one bank card's location, number and payee as strings that start empty rather than null,
 * and offers two comma-joined display forms of them.
 */
package com.zenvevel.projectmanager.activitys.usemoney.entity;

/**
 * Description:银行卡
 */
public class BankCardEntity {

    private String bankLoc = "";
    private String bankNum = "";
    private String payFor = "";

    public String getBankLoc() {
        return bankLoc;
    }

    public void setBankLoc(String bankLoc) {
        this.bankLoc = bankLoc;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getPayFor() {
        return payFor;
    }

    public void setPayFor(String payFor) {
        this.payFor = payFor;
    }

    /**
     * Joins payee, number and location; with payee A, number 123 and location B this gives
     * "A,123,B", while getShowStr2 puts the number first as "123,A,B".
     */
    public String getShowStr1(){
        return payFor + "," + bankNum + "," + bankLoc;
    }

    public String getShowStr2(){
        return bankNum + "," + payFor + "," + bankLoc;
    }
}
