/*
 * Declares the callbacks, on top of BaseView, through which a cost screen receives its data: a
 * WeekInfoEntity, a ProjectEntity, a list of WorkAreaEntity items and a CostEntity of profit
 * figures, plus valueRever, which takes no arguments.
 */
package com.zenvevel.projectmanager.activitys.cost.view;

import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.WorkAreaEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface CostView extends BaseView {

    void setWeekInfoData(WeekInfoEntity periodInfo);

    void setProjectNameData(ProjectEntity projectNameInfo);

    void setWorkAreaInfoData(List<WorkAreaEntity> infoItemEntitys);

    void setProfitData(CostEntity netProfitEntity);
    void valueRever();
}
