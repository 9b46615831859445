/*
 * Screen contract for comparison projects: the BaseView states plus delivery of a non-empty
 * project list.
 */
package com.zenvevel.projectmanager.activitys.process.view;

import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface ProcessView extends BaseView {
    void setCompareProjectData(List<UnitProjectEntity> list);

}
