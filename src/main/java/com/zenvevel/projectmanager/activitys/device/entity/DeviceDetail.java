/*
 * The full record of one device: pid, name, spec, two numbers, buy, entry and out times, location,
 * company, support unit, contacts and their phone, manager, controller, remark, five money fields,
 * and a list of Maintain entries. Every value is read through a getter only. Times and amounts are
 * stored as strings, so sorting by date or adding costs needs each value parsed first. Condition
 * exposes three of these same fields.
 */
package com.zenvevel.projectmanager.activitys.device.entity;

import java.util.List;

public class DeviceDetail {

    private int pid;
    private String deviceName;
    private String deviceSpec;
    private String deviceNum;
    private String infieldNum;
    /**
     * buyTime, entryTime and outTime are strings whose format this class doesn't set.
     */
    private String buyTime;
    private String entryTime;
    private String outTime;
    private String useLocation;
    private String companyName;
    private String supportUnit;
    private String tel;
    private String contractUnit;
    private String manager;
    private String controller;
    private String controllerTel;
    private String remark;
    /**
     * buyAmount, entryAmount, freight, outAmount and rent are strings; adding, say, buyAmount and
     * freight means parsing both, and a missing one is null.
     */
    private String buyAmount;
    private String entryAmount;
    private String freight;
    private String outAmount;
    private String rent;
    /**
     * Stays null when the filled data has no maintenance entries.
     */
    private List<Maintain> maintain;

    public int getPid() {
        return pid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSpec() {
        return deviceSpec;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getInfieldNum() {
        return infieldNum;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getUseLocation() {
        return useLocation;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSupportUnit() {
        return supportUnit;
    }

    public String getTel() {
        return tel;
    }

    public String getContractUnit() {
        return contractUnit;
    }

    public String getManager() {
        return manager;
    }

    public String getController() {
        return controller;
    }

    public String getControllerTel() {
        return controllerTel;
    }

    public String getRemark() {
        return remark;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getEntryAmount() {
        return entryAmount;
    }

    public String getFreight() {
        return freight;
    }

    public String getOutAmount() {
        return outAmount;
    }

    public String getRent() {
        return rent;
    }

    public List<Maintain> getMaintain() {
        return maintain;
    }
}
