/*
 * Mutable message row tied to greenDAO: plain getters and setters for its columns, plus a lazily
 * loaded list of MsgSub rows. The DAO calls __setDaoSession when it loads or inserts the row.
 * getMsgSubs then queries the sub DAO once and caches the result until resetMsgSubs clears it.
 */
package com.zenvevel.projectmanager.activitys.setting.entity;

import com.zenvevel.projectmanager.greendao.DaoSession;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * A main message row (table MSG_MAIN). Types 3 and 5 keep their pushes as MsgSub rows,
 * loaded on first getMsgSubs() through the session that loaded or inserted this row.
 */
public class MsgMain implements Serializable {

    /**
     * Long rather than long, so the key can be null before the row is stored.
     */
    private Long id;
    private int ids;
    /**
     * add_time and addtime are two separate long columns; setting one does not change the other.
     */
    private long add_time;
    private int pid;
    private String message;
    private long addtime;
    private int type;
    private String title;
    private int status;
    /**
     * null means not loaded yet. Once set, later database changes are not seen until
     * resetMsgSubs().
     */
    private List<MsgSub> msgSubs;
    /**
     * transient, so a serialized copy arrives without a session. If that copy's list was never
     * loaded, getMsgSubs() on it throws DaoException.
     */
    private transient DaoSession daoSession;

    public MsgMain(Long id, int ids, long add_time, int pid, String message, long addtime, int type,
                   String title, int status) {
        this.id = id;
        this.ids = ids;
        this.add_time = add_time;
        this.pid = pid;
        this.message = message;
        this.addtime = addtime;
        this.type = type;
        this.title = title;
        this.status = status;
    }

    public MsgMain() {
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

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MsgSub> getMsgSubs() {
        if (msgSubs == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both run it. The synchronized
            // check keeps the first list and drops the second.
            List<MsgSub> msgSubsNew = daoSession.getMsgSubDao()._queryMsgMain_MsgSubs(id);
            synchronized (this) {
                if (msgSubs == null) {
                    msgSubs = msgSubsNew;
                }
            }
        }
        return msgSubs;
    }

    /**
     * Drops the cache so the next getMsgSubs() runs the query again, for example after sub rows
     * were added.
     */
    public synchronized void resetMsgSubs() {
        msgSubs = null;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
