/*
 * Contract through which a presenter hands an apply-adding screen its selectable projects, signals
 * that adding succeeded, and delivers loaded detail data.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import com.zenvevel.projectmanager.activitys.usemoney.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface AddApplyView extends BaseView {

    void updateProjects(List<ProjectNameEntity> projectNameEntities);

    void addSuc();

    void updateInfo(DetailEntity entity);
}
