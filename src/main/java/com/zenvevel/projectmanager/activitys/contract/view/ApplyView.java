package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.activitys.contract.entity.ApplyEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

/**
 * List screen for applies, which also shows projects and supports deleting.
 */
public interface ApplyView extends BaseView {

    void updateData(ExtList<ApplyEntity> extList);

    /**
     * Called after a delete succeeds, with the position of the removed entry.
     */
    void delSuc(int position);

    void updateProjects(ProjectEntity data);
}
