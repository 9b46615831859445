/*
 * Plain mutable row with a Long key, ids, cid, addtime, message, worktype and the parent key m_id,
 * each with a getter and setter. Unlike MsgMain it holds no session and loads nothing itself.
 */
package com.zenvevel.projectmanager.activitys.setting.entity;

import java.io.Serializable;

/**
 * One pushed message under a main message (table MSG_SUB); m_id is the main row's id.
 */
public class MsgSub implements Serializable {

    private Long id;
    private int ids;
    private int cid;
    private long addtime;
    private String message;
    private int worktype;
    private Long m_id;

    /**
     * Sets every column at once. The empty constructor leaves both Long keys null and the rest at
     * 0 or null.
     */
    public MsgSub(Long id, int ids, int cid, long addtime, String message, int worktype, Long m_id) {
        this.id = id;
        this.ids = ids;
        this.cid = cid;
        this.addtime = addtime;
        this.message = message;
        this.worktype = worktype;
        this.m_id = m_id;
    }

    public MsgSub() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getWorktype() {
        return worktype;
    }

    public void setWorktype(int worktype) {
        this.worktype = worktype;
    }

    public Long getM_id() {
        return m_id;
    }

    /**
     * Changes only this object. A MsgMain that already cached its list keeps that list until
     * resetMsgSubs() is called.
     */
    public void setM_id(Long m_id) {
        this.m_id = m_id;
    }
}
