/*
 * Extends BaseView with two callbacks: one hands over a CostEntity of profit data, and the other
 * takes no arguments.
 */
package com.zenvevel.projectmanager.activitys.cost.view;

import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface FragCostView extends BaseView {

    void setProfitData(CostEntity netProfitEntity);

    void setEditProfitData();
}
