package com.zenvevel.projectmanager.activitys.device.view;

import com.zenvevel.projectmanager.activitys.device.entity.DeviceData;
import com.zenvevel.projectmanager.activitys.device.entity.DeviceEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

/**
 * Receives list data, and separately a type with the option names for the filter conditions.
 */
public interface DeviceListView extends BaseView {
    void updateData(DeviceData<DeviceEntity> data);
    void updateCondition(int type, List<String> options);
}
