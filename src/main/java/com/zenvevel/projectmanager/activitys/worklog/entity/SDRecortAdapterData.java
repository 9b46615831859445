/*
 * Pairs a name string with one WorkLogEntity.SuiDao.UploadNameProgressBean; it is neither
 * Serializable nor given a toString, and both fields stay null until their setters run.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

public class SDRecortAdapterData {

    private String name;
    private WorkLogEntity.SuiDao.UploadNameProgressBean uploadNameProgressBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WorkLogEntity.SuiDao.UploadNameProgressBean getUploadNameProgressBean() {
        return uploadNameProgressBean;
    }

    public void setUploadNameProgressBean(WorkLogEntity.SuiDao.UploadNameProgressBean uploadNameProgressBean) {
        this.uploadNameProgressBean = uploadNameProgressBean;
    }
}
