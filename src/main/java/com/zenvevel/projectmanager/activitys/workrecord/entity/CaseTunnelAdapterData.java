/*
 * Holds the data for one tunnel list item: a name, a
 * WorkRecordEntity.SdBean.UploadNameProgressBean and the three integers cid, direction and type.
 * It implements Serializable, so Java serialization of an instance also requires the nested bean
 * to be serializable.
 */
package com.zenvevel.projectmanager.activitys.workrecord.entity;

import java.io.Serializable;

//隧道显示每一项的数据实体
public class CaseTunnelAdapterData implements Serializable {
    private String name;
    private WorkRecordEntity.SdBean.UploadNameProgressBean uploadNameProgressBean;
    /**
     * cid, direction and type are primitives, so each reads as 0, not null, until it is set.
     */
    private int cid;
    private int direction;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WorkRecordEntity.SdBean.UploadNameProgressBean getUploadNameProgressBean() {
        return uploadNameProgressBean;
    }

    public void setUploadNameProgressBean(WorkRecordEntity.SdBean.UploadNameProgressBean uploadNameProgressBean) {
        this.uploadNameProgressBean = uploadNameProgressBean;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
