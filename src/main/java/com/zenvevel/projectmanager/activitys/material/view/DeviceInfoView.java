/*
 * Contract a screen implements to receive a list of device records and show a text message.
 */
package com.zenvevel.projectmanager.activitys.material.view;

import com.zenvevel.projectmanager.activitys.material.entity.DeviceInfo;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface DeviceInfoView extends BaseView {
    void setDeviceInfo(List<DeviceInfo> deviceInfos);

    void showMessage(String msg);
}
