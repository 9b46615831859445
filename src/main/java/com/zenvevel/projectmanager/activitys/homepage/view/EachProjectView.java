/*
 * Declares the callback through which a screen receives its list of unit projects, on top of
 * BaseView.
 */
package com.zenvevel.projectmanager.activitys.homepage.view;

import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface EachProjectView extends BaseView {
    void setUnitProjectListData(List<UnitProjectListEntity> unitProjectListEntity);

}
