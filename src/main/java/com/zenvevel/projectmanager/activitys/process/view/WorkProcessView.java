/*
 * Screen contract for work-circle data, which adds one method that receives a non-null
 * WorkCircleEntity.
 */
package com.zenvevel.projectmanager.activitys.process.view;

import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkProcessView extends BaseView{
    void setWorkProcessData(WorkCircleEntity workCircleEntity);
}
