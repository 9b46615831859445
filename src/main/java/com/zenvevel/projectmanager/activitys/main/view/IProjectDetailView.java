/*
 * View contract that receives one project detail record to show, plus text messages to display to
 * the user.
 */
package com.zenvevel.projectmanager.activitys.main.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectDetailEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface IProjectDetailView extends BaseView {

    void setListItem(ProjectDetailEntity data);

    void showMessage(String msg);
}
