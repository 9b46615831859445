/*
 * Callbacks for a month screen: a list of CompetitionEntity rows, DegreeEntity and PenHunEntity
 * data, and text messages. Unlike WeekView it has no week info, no submit acknowledgement and no
 * second loading indicator.
 */
package com.zenvevel.projectmanager.activitys.competition.view;

import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface MonthView extends BaseView {

    void setData(List<CompetitionEntity> list);

    void setRingGamePlanAndProcessData(DegreeEntity data);

    void setRingGameTongListData(PenHunEntity data);

    void showMessage(String message);

}
