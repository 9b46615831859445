/*
 * A generic answer with a state flag, a msg string and an ext payload of type T. Only state has a
 * setter.
 */
package com.zenvevel.projectmanager.entity;

public class ResponseEntity<T> {

    private boolean state;
    private String msg;
    private T ext;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public T getExt() {
        return ext;
    }
}
