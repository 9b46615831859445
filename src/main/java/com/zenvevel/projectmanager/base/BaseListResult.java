package com.zenvevel.projectmanager.base;

/**
 * The server's answer for a list: the list itself sits in ext.list.
 */
public class BaseListResult<T> {

    private boolean state;
    private String msg;
    private Ext<T> ext;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public Ext<T> getExt() {
        return ext;
    }

    public static class Ext<T> {
        private T list;

        public T getList() {
            return list;
        }
    }
}
