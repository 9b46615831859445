/*
 * Screen contract for paged work control data, which adds message display for errors with codes
 * other than 0 and 3.
 */
package com.zenvevel.projectmanager.activitys.process.view;

import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkProcessTimeView extends BaseView{
    void showMessage(String text);

    void setWorkControlListData(WorkOrderTimeEntity workOrderTimeEntity);
}
