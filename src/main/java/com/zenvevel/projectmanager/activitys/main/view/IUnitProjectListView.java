/*
 * View contract that receives a whole list of unit-project records in one call, plus text messages
 * to display.
 */
package com.zenvevel.projectmanager.activitys.main.view;

import com.zenvevel.projectmanager.activitys.main.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface IUnitProjectListView extends BaseView {

    void setListItem(List<UnitProjectEntity> data);

    void showMessage(String msg);
}
