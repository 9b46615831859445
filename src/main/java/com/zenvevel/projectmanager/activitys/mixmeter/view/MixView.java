/*
 * Screen contract that receives the project entity, a mix comparison entity and a unit entity,
 * each through its own setter. The BaseView status callbacks come with it.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixUnitEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface MixView extends BaseView {
    void setProjectNameData(ProjectEntity projectEntity);//项目名称
    void setDesignFactCompare_pcData(MixEntity entity);//混合料（设计强度）
    void setChildProjectTypeData(MixUnitEntity entity);//分部工程
}
