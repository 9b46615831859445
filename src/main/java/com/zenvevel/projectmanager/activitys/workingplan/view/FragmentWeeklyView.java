/*
 * Weekly counterpart of the daily journal contract: on top of BaseOaView it has four callbacks.
 * They deliver an OAWeekly wrapper of weekly target entries, the department list, the account list
 * and a detection entity for the personal weekly target.
 */
package com.zenvevel.projectmanager.activitys.workingplan.view;

import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectWeeklyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAWeekEntity;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.zboa.OAWeekly;

import java.util.List;

/**
 * 周计划
 */
public interface FragmentWeeklyView extends BaseOaView {

    void setQueryPersonalWeeklyTargetOAData(OAWeekly<OAWeekEntity> data);

    void setQueryDepartmentOAData(List<OADepartmentEntity> data);

    void setQueryAccountOAData(List<OAAccountEntity> data);

    void setDetectPersonalWeeklyTargetOAData(OADetectWeeklyEntity data);

}
