/*
 * Screen contract through which a presenter delivers three results, each by its own setter: the
 * project entity, the meter list data and the material group data. The BaseView status callbacks
 * come with it.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MaterialsEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface MixMeterView extends BaseView {
    void setProjectNameData(ProjectEntity projectEntity);//项目名称
    void setLoadoMeterListData(MeterEntity meterEntity);//计量曲线
    void setloadometerMaterialGroupData(MaterialsEntity materialsEntity);//材料

}
