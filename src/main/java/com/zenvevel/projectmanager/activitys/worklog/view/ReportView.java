/*
 * Declares the callbacks a report screen implements: it receives the unit-project list and the
 * project-code data to display, plus text messages for the user.
 */
package com.zenvevel.projectmanager.activitys.worklog.view;

import com.zenvevel.projectmanager.activitys.worklog.entity.ReportProjectCodeEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface ReportView extends BaseView {
    void setProjectList(List<ReportUnitProjectEntity.ListBean> listProject);

    void setProjectCodeList(ReportProjectCodeEntity entity);

    void showMessage(String msg);
}
