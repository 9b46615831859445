/*
 * Callbacks a presenter uses to drive the daily work-plan fragment. The presenter delivers the
 * project-name list, the selectable-user data and the selected work-day data, and sends plain-text
 * messages for the fragment to show.
 */
package com.zenvevel.projectmanager.activitys.workplan.view;

import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectUserEntity;
import com.zenvevel.projectmanager.activitys.workplan.entity.SelectWorkDayEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface FragmentDayView extends BaseView{

    void setProjectNameData(List<ProjectNameEntity> data);

    void setSelectUserData(SelectUserEntity selectUserEntity);
    void setSelectWorkDay2Data(SelectWorkDayEntity selectWorkDayEntity);
    void showMessage(String message);
}
