/*
 * Callbacks telling the implementing screen that an add or an edit succeeded.
 */
package com.zenvevel.projectmanager.activitys.device.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface AddMaintenanceView extends BaseView {
    void addSuccessful();
    void editSuccessful();
}
