// Stand-in for the EZVIZ Open SDK's EZDeviceInfo: a device and its cameras.
package com.videogo.openapi.bean;

import java.io.Serializable;
import java.util.List;

public class EZDeviceInfo implements Serializable {

    private String deviceSerial;
    private List<EZCameraInfo> cameraInfoList;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNum() {
        return cameraInfoList == null ? 0 : cameraInfoList.size();
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }
}
