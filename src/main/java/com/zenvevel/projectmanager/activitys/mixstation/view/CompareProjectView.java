/*
 * Callbacks on top of BaseView for handing a view either a list of UnitProjectEntity items or a
 * text message to show.
 */
package com.zenvevel.projectmanager.activitys.mixstation.view;

import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface CompareProjectView extends BaseView {
    void setCompareProject(List<UnitProjectEntity> data);
    void showMessage(String msg);
}
