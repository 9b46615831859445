/*
 * Describes one entry in an image list for upload, marking either an add-image entry or a stored
 * path.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

/**
 * 上传图片时图片集合实体
 */

public class ReportUploadImageEntity {
    private boolean addEnable;//是否为添加图片
    private String path;//路径

    /**
     * The only constructor, so the flag and the path are always given together when an entry is
     * created; both can still be changed later through the setters.
     */
    public ReportUploadImageEntity(boolean addEnable, String path) {
        this.addEnable = addEnable;
        this.path = path;
    }

    public boolean isAddEnable() {
        return addEnable;
    }

    public void setAddEnable(boolean addEnable) {
        this.addEnable = addEnable;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
