/*
 * Callback that delivers the list of project names a screen should display.
 */
package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface VisibleView extends BaseView {

    void updateProjects(List<ProjectNameEntity> projects);
}
