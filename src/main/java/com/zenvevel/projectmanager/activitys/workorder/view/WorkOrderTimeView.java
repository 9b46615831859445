/*
 * Adds to BaseView a call to show a loaded WorkOrderTimeEntity page and one to show a text
 * message.
 */
package com.zenvevel.projectmanager.activitys.workorder.view;

import com.zenvevel.projectmanager.activitys.workorder.entity.WorkOrderTimeEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkOrderTimeView extends BaseView {

    void setListItem(WorkOrderTimeEntity data);

    void showMessage(String msg);
}
