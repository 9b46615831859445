/*
 * Callbacks a presenter uses to refresh weekly plan data and show messages.
 */
package com.zenvevel.projectmanager.activitys.workplan.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface AddWeekPlanView extends BaseView {

    void setWorkWeekData();

    void showMessage(String message);
}
