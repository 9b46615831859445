/*
 * View contract that receives a project record for the list, the result of a work-log existence
 * check, and text messages to display.
 */
package com.zenvevel.projectmanager.activitys.main.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogExist;
import com.zenvevel.projectmanager.base.BaseView;

public interface IProjectListView extends BaseView {

    void setListItem(ProjectEntity data);

    void setLogExist(WorkLogExist workLogExist);

    void showMessage(String msg);
}
