/*
 * Callbacks through which the implementing screen receives a list of project names, loaded device
 * detail, and notice that an add succeeded.
 */
package com.zenvevel.projectmanager.activitys.device.view;

import com.zenvevel.projectmanager.activitys.device.entity.DeviceDetail;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface AddOwnDeviceView extends BaseView {
    void addSuccessful();
    void updateProjects(List<ProjectNameEntity> projects);
    void updateDetail(DeviceDetail entity);
}
