/*
 * Callbacks a screen implements to receive loaded device detail and to learn that an add
 * succeeded.
 */
package com.zenvevel.projectmanager.activitys.device.view;

import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.base.BaseView;

public interface AddLeaseDeviceView extends BaseView {
    void updateDetail(DeviceDetail entity);
    void addSuccessful();
}
