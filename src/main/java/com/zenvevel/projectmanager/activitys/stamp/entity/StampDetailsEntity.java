/*
 * Holds the details of one stamp record: object fields, text fields for the stamp and its file,
 * the ints state, state_a, atype_c and reApproval, and lists of pictures, files and approval
 * records. Only getters exist, so every value is read-only through this class and stays 0 or null
 * until the private fields are written directly.
 */
package com.zenvevel.projectmanager.activitys.stamp.entity;

import com.zenvevel.projectmanager.entity.ApprovalRecordEntity;
import com.zenvevel.projectmanager.entity.FileInfoEntity;

import java.util.List;

public class StampDetailsEntity {

    private int objectId;
    private String objectName;
    private int atype_c;
    private String uName;
    private String addTime;
    private String sName;
    private String fileType;
    private int fileNum;
    private String stampType;
    private String stampCompany;
    private String remark;
    private String stampUnit;
    private String stampUser;
    private String useTime;
    private int state;
    private int state_a;
    private int reApproval;
    /**
     * Each list getter returns the stored list itself, so changes a caller makes show up in this
     * entity; any list may be null when absent.
     */
    private List<PicInfoBean> picInfo;
    /**
     * Files and records reuse the shared FileInfoEntity and ApprovalRecordEntity types instead of
     * nested classes.
     */
    private List<FileInfoEntity> file;
    private List<ApprovalRecordEntity> record;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public int getAtype_c() {
        return atype_c;
    }

    public String getUName() {
        return uName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSName() {
        return sName;
    }

    public String getFileType() {
        return fileType;
    }

    public int getFileNum() {
        return fileNum;
    }

    public String getStampType() {
        return stampType;
    }

    public String getStampCompany() {
        return stampCompany;
    }

    public String getRemark() {
        return remark;
    }

    public String getStampUnit() {
        return stampUnit;
    }

    public String getStampUser() {
        return stampUser;
    }

    public String getUseTime() {
        return useTime;
    }

    public int getState() {
        return state;
    }

    public int getState_a() {
        return state_a;
    }

    public int getReApproval() {
        return reApproval;
    }

    public List<PicInfoBean> getPicInfo() {
        return picInfo;
    }

    public List<FileInfoEntity> getFile() {
        return file;
    }

    public List<ApprovalRecordEntity> getRecord() {
        return record;
    }

    /**
     * A picture entry with both a file string and a filePath string, unlike the single-field
     * picture type of the money DetailEntity.
     */
    public static class PicInfoBean {

        private String file;
        private String filePath;

        public String getFile() {
            return file;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
