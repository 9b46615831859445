/*
 * View contract for the daily journal screen: on top of BaseOaView it has four callbacks, each
 * taking one result. They deliver an OADaily wrapper of journal entries, the department list, the
 * account list and an upload-detection entity.
 */
package com.zenvevel.projectmanager.activitys.workingplan.view;

import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADailyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDailyEntity;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.zboa.OADaily;

import java.util.List;

public interface FragmentDailyView extends BaseOaView {
    void setQueryJournalOAData(OADaily<OADailyEntity> data);

    void setQueryDepartmentOAData(List<OADepartmentEntity> data);

    void setQueryAccountOAData(List<OAAccountEntity> data);

    void setDetectUploadOAData(OADetectDailyEntity data);
}
