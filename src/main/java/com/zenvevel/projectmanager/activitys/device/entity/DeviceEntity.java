/*
 * One device row: id, an int deviceType, name, support unit, entry time, controller and manager,
 * read-only; deviceType is the one field here that DeviceDetail lacks.
 */
package com.zenvevel.projectmanager.activitys.device.entity;

public class DeviceEntity {

    private int id;
    private int deviceType;
    private String deviceName;
    private String supportUnit;
    private String entryTime;
    private String controller;
    private String manager;

    public int getId() {
        return id;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getSupportUnit() {
        return supportUnit;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getController() {
        return controller;
    }

    public String getManager() {
        return manager;
    }
}
