/*
 * Screen contract for a meter summary page: a presenter hands it the project entity for the name
 * and the summary entity to display.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterSummaryEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface MeterSummaryView extends BaseView {
    void setProjectNameData(ProjectEntity projectEntity);//项目名称
    void setLoodometerMaterialSummaryData(MeterSummaryEntity chartEntity);

}
