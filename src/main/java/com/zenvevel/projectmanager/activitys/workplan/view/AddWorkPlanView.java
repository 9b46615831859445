/*
 * Callbacks a presenter uses to refresh daily plan data and show messages.
 */
package com.zenvevel.projectmanager.activitys.workplan.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface AddWorkPlanView extends BaseView{

    void showMessage(String message);

    void setWorkDayData();
}
