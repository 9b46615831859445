/*
 * Callbacks a work-log screen implements to receive its log data and show messages.
 */
package com.zenvevel.projectmanager.activitys.worklog.view;

import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkLogView extends BaseView {

    void setLogData(WorkLogEntity obj);

    void showMessage(String msg);
}
