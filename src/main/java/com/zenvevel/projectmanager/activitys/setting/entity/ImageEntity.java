/*
 * Holds one image slot's path together with an addEnable flag. Both are set in the constructor and
 * can be replaced through setters.
 */
package com.zenvevel.projectmanager.activitys.setting.entity;

public class ImageEntity {

    /**
     * Private flag, reached only through isAddEnable and setAddEnable.
     */
    private boolean addEnable;

    /*
     * 图片路径
     */
    private String path;

    public ImageEntity(boolean addEnable, String path) {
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
