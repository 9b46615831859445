/*
 * Storable push record with a nullable Long key, a String useId and an int msgType, each with a
 * getter and setter.
 */
package com.zenvevel.projectmanager.activitys.homepage.entity;

/**
 * A stored push message (table MESSAGE_PUSH): its message id and type code.
 */
public class MessagePush {

    private Long id;
    private String useId;
    private int msgType;

    /**
     * Sets all three fields at once. The empty constructor below leaves id and useId null and
     * msgType 0 for the setters to fill.
     */
    public MessagePush(Long id, String useId, int msgType) {
        this.id = id;
        this.useId = useId;
        this.msgType = msgType;
    }

    public MessagePush() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
