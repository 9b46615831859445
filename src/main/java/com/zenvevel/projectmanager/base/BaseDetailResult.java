package com.zenvevel.projectmanager.base;

/**
 * The server's answer for one object: state false means failure, with the reason in msg.
 */
public class BaseDetailResult<T> {

    private boolean state;
    private String msg;
    private T ext;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getExt() {
        return ext;
    }
}
