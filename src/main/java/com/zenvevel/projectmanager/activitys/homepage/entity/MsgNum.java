/*
 * Pairs a message type code with a count in a mutable holder whose values stay zero until the
 * setters run.
 */
package com.zenvevel.projectmanager.activitys.homepage.entity;

public class MsgNum {

    private int msgType;
    private int num;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
