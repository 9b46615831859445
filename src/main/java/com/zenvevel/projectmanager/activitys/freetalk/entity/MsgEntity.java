/*
 * Read-only holder of one posted message: poster ids and name, time, text, avatar and attached
 * files as FileEntity items. No setter or constructor fills the fields, so only reflection or
 * deserialization sets them, and unset ones stay 0 or null.
 */
package com.zenvevel.projectmanager.activitys.freetalk.entity;

import com.zenvevel.projectmanager.activitys.device.entity.FileEntity;

import java.util.List;

public class MsgEntity {

    private int id;
    private int uid;
    private String uName;
    private String addTime;
    private String remark;
    private String userPic;
    /**
     * Null when nothing filled it, so check before iterating.
     */
    private List<FileEntity> pic;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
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

    public String getUserPic() {
        return userPic;
    }

    public List<FileEntity> getPic() {
        return pic;
    }
}
