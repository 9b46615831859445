/*
 * Single callback that hands the implementing screen a loaded device detail entity to display.
 */
package com.zenvevel.projectmanager.activitys.device.view;

import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.base.BaseView;

public interface DeviceLeaseDetailView extends BaseView {
    void updateDetail(DeviceDetail entity);
}
