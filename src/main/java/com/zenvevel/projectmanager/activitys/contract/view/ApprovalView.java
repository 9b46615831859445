/*
 * Callback through which an approval screen receives the list of project names to show.
 */
package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface ApprovalView extends BaseView {

    void updateProjects(List<ProjectNameEntity> projects);

}
