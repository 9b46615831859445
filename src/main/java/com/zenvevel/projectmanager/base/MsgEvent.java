package com.zenvevel.projectmanager.base;

/**
 * An EventBus message: a tag that tells what happened and the object that goes with it.
 */
public class MsgEvent {

    private String tag;
    private Object object;

    public MsgEvent(String tag, Object object) {
        this.tag = tag;
        this.object = object;
    }

    public String getTag() {
        return tag;
    }

    public Object getObject() {
        return object;
    }
}
