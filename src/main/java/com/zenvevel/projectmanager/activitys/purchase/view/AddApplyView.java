/*
 * Callbacks for a screen that adds an application: project info, the list of work areas, a
 * submit-success signal and text messages, on top of BaseView.
 */
package com.zenvevel.projectmanager.activitys.purchase.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.WorkAreaEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface AddApplyView extends BaseView{
    void setPrjName(ProjectEntity item);
    void setAreaName(List<WorkAreaEntity> items);
    void submitSuccess();
    void showMessage(String ms);
}
