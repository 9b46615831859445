/*
 * Serializable update check result: a flag, version, url, remark and a mustUpdate int, read
 * through getters only.
 */
package com.zenvevel.projectmanager.activitys.setting.entity;

import java.io.Serializable;

public class UpdateEntity implements Serializable {

    private boolean flag;
    private String version;
    private String url;
    private String remark;
    /**
     * An int, not a boolean like flag; it reads 0 when unset.
     */
    private int mustUpdate;

    public boolean isFlag() {
        return flag;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    public int getMustUpdate() {
        return mustUpdate;
    }
}
