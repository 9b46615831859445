/*
 * Callbacks through which a day screen receives week info and DegreeEntity data, and is handed a
 * text message to show, on top of BaseView.
 */
package com.zenvevel.projectmanager.activitys.competition.view;

import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface DayView extends BaseView {

    void setWeek(WeekInfoEntity data);

    void setRingGamePlanAndProcessData(DegreeEntity data);

    void showMessage(String message);

}
