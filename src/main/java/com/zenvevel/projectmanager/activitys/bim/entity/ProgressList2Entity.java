/*
 * Plain holder pairing an upload name and id with a list of ProgressListEntity; nothing is
 * validated, and data stays null until setData is called.
 */
package com.zenvevel.projectmanager.activitys.bim.entity;

import java.util.List;

public class ProgressList2Entity {

    private String uploadName;
    /**
     * Kept as a String, unlike the int uploadNameId in UploadNameListBean.
     */
    private String uploadNameId;

    private List<ProgressListEntity> data;

    public List<ProgressListEntity> getData() {
        return data;
    }

    public void setData(List<ProgressListEntity> data) {
        this.data = data;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public String getUploadNameId() {
        return uploadNameId;
    }

    public void setUploadNameId(String uploadNameId) {
        this.uploadNameId = uploadNameId;
    }
}
