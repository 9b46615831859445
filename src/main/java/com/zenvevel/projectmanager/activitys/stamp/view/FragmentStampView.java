/*
 * Callbacks for a stamp list: the StampApplyEntity page, project data as one ProjectEntity, and a
 * finished delete identified by its list position.
 */
package com.zenvevel.projectmanager.activitys.stamp.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface FragmentStampView extends BaseView {
    void setStampApplyData(StampApplyEntity stampApplyEntity);

    void setProjectNameData(ProjectEntity projectEntity);

    void setDelStampApprovalData(int position);
}
