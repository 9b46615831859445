/*
 * Contract through which a presenter drives an apply-list screen: it replaces the list contents,
 * reports a deletion at a list position, and delivers project data.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.ApplyEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface ApplyView extends BaseView {

    void updateData(ExtList<ApplyEntity> list);

    void delSuc(int position);

    void updateProjects(ProjectEntity projectEntity);
}
