/*
 * Full detail of one application: objectId and objectName, applicant and addTime, num and cName,
 * the unit and man on the Our and Other sides, a remark, atype_c and three int codes (state,
 * state_a, reApproval). It also holds a list of ApprovalRecordEntity entries and two lists of
 * FileBean, one under pic and one under file. Every value is read through a getter only, and
 * getUName and getCName capitalise their fields' first letter.
 */
package com.zenvevel.projectmanager.activitys.contract.entity;

import com.zenvevel.projectmanager.entity.ApprovalRecordEntity;

import java.util.List;

public class DetailEntity {

    private int objectId;
    private String objectName;
    private String uName;
    private String addTime;
    private String num;
    private String cName;
    private String unitOur;
    private String manOur;
    private String unitOther;
    private String manOther;
    private String remark;
    private int atype_c;
    private int state;
    private int state_a;
    /**
     * reApproval is an int code next to state and state_a, not a boolean; its values aren't set
     * out here.
     */
    private int reApproval;
    /**
     * Each list stays null when the filled data carries no entry for it.
     */
    private List<ApprovalRecordEntity> record;
    private List<FileBean> pic;
    private List<FileBean> file;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getUName() {
        return uName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getNum() {
        return num;
    }

    public String getCName() {
        return cName;
    }

    public String getUnitOur() {
        return unitOur;
    }

    public String getManOur() {
        return manOur;
    }

    public String getUnitOther() {
        return unitOther;
    }

    public String getManOther() {
        return manOther;
    }

    public String getRemark() {
        return remark;
    }

    public int getAtype_c() {
        return atype_c;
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

    public List<ApprovalRecordEntity> getRecord() {
        return record;
    }

    public List<FileBean> getPic() {
        return pic;
    }

    public List<FileBean> getFile() {
        return file;
    }

    /**
     * One shape shared by both the pic and file lists: the file, filePath and fileName strings. It
     * differs from the device FileEntity, which has no fileName and is Parcelable.
     */
    public static class FileBean {

        private String file;
        private String filePath;
        private String fileName;

        public String getFile() {
            return file;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
