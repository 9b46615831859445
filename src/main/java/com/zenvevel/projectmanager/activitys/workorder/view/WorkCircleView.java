/*
 * Adds to BaseView a call to show a loaded WorkCircleEntity and one to show a text message.
 */
package com.zenvevel.projectmanager.activitys.workorder.view;

import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkCircleView extends BaseView {

    void setListItem(WorkCircleEntity data);

    void showMessage(String msg);
}
