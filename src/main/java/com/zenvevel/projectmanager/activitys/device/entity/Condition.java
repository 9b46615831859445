/*
 * Three read-only strings, deviceName, companyName and supportUnit, names that DeviceDetail also
 * exposes.
 */
package com.zenvevel.projectmanager.activitys.device.entity;

public class Condition {

    private String deviceName;
    private String companyName;
    private String supportUnit;

    public String getDeviceName() {
        return deviceName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSupportUnit() {
        return supportUnit;
    }
}
