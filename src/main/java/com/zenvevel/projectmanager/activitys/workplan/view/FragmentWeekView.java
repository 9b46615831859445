/*
 * Callbacks a presenter uses to drive the weekly work-plan fragment. Project names, selectable
 * users, the selected work-week data and the weekly report entity each arrive through their own
 * setter, and messages for the user arrive as plain text.
 */
package com.zenvevel.projectmanager.activitys.workplan.view;

import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.ReportWeekEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectUserEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkWeekEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface FragmentWeekView extends BaseView {

    void setProjectNameData(List<ProjectNameEntity> data);

    void setSelectUserData(SelectUserEntity selectUserEntity);

    void setSelectWorkWeek2Data(SelectWorkWeekEntity selectWorkWeekEntity);

    /**
     * Takes the weekly report entity, which is kept apart from the selected work-week data above.
     */
    void setSelectWeekWriteData(ReportWeekEntity reportWeekEntity);

    void showMessage(String message);
}
