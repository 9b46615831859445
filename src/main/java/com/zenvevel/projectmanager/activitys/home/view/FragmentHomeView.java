/*
 * Callbacks that a home fragment implements to receive a text message or a ProjectEntity result.
 */
package com.zenvevel.projectmanager.activitys.home.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface FragmentHomeView extends BaseView {
    void showMessage(String message);

    void setListItem(ProjectEntity result);
}
