/*
 * Single callback through which a presenter gives an approval screen the project names it loaded.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface ApprovalView extends BaseView {
    void updateProjects(List<ProjectNameEntity> projectNameEntities);

}
