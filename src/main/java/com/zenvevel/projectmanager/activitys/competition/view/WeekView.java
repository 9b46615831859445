/*
 * Callbacks for a week screen, the widest of these view contracts. It takes week info, a
 * CompetitionEntity list, DegreeEntity and PenHunEntity data, an acknowledgement after a submit
 * and text messages. It also has its own pair of calls to show and hide a sub-loading state.
 */
package com.zenvevel.projectmanager.activitys.competition.view;

import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.DegreeEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.PenHunEntity;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface WeekView extends BaseView {

    void setWeek(WeekInfoEntity data);

    void setData(List<CompetitionEntity> list);

    void setRingGamePlanAndProcessData(DegreeEntity data);

    void setRingGameTongListData(PenHunEntity data);

    /**
     * Takes no arguments, so the screen learns only that the submit finished, not what it
     * returned.
     */
    void setSubmitRingGameTongData();

    void showMessage(String message);

    void showSubLoading();

    void hideSubLoading();

}
