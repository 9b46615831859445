/*
 * Callbacks an add-application screen receives: loaded detail and project data to show, the
 * man-unit data, and notice that adding succeeded.
 */
package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.activitys.contract.entity.AddManUnitEntity;
import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface AddApplyView extends BaseView {

    void updateInfo(DetailEntity entity);

    void updateProjects(ProjectEntity data);

    void addSuc();

    void setManUnit(AddManUnitEntity manUnitEntity);
}
