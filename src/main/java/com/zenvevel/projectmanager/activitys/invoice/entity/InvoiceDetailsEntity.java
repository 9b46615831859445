/*
 * Full record of one invoice: its descriptive fields, amounts, state codes, attached pictures as
 * PicBean items and approval history as ApprovalRecordEntity items. The class and PicBean are
 * Serializable, so the whole record can be written out. That also needs ApprovalRecordEntity to be
 * Serializable, or writing a record with a non-null record list throws NotSerializableException.
 */
package com.zenvevel.projectmanager.activitys.invoice.entity;

import com.zenvevel.projectmanager.entity.ApprovalRecordEntity;

import java.io.Serializable;
import java.util.List;

public class InvoiceDetailsEntity implements Serializable {

    private int id;
    private String invoiceTime;
    private String invoiceUnit;
    private String invoiceType;
    private String invoiceSpec;
    private String invoiceNum;
    /**
     * amount and integral are Strings, so parse them before summing.
     */
    private String amount;
    private String integral;
    private String provider;
    private String addTime;
    private String uName;
    /**
     * state, state_a and reApproval are separate int codes; none is derived from another here, and
     * each defaults to 0 when unfilled.
     */
    private int state;
    private int state_a;
    private int reApproval;
    private List<PicBean> pic;
    private List<ApprovalRecordEntity> record;

    public int getId() {
        return id;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public String getInvoiceUnit() {
        return invoiceUnit;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceSpec() {
        return invoiceSpec;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getAmount() {
        return amount;
    }

    public String getIntegral() {
        return integral;
    }

    public String getProvider() {
        return provider;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUName() {
        return uName;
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

    public List<PicBean> getPic() {
        return pic;
    }

    public List<ApprovalRecordEntity> getRecord() {
        return record;
    }

    /**
     * One attached picture, held as three strings: file, fileName and filePath.
     */
    public static class PicBean implements Serializable {

        private String file;
        private String fileName;
        private String filePath;

        public String getFile() {
            return file;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
