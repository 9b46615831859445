/*
 * View contract with one no-argument callback for a personal weekly target upload.
 */
package com.zenvevel.projectmanager.activitys.workingplan.view;

import com.zenvevel.projectmanager.http.oa.BaseOaView;

public interface AddWeekingPlanView extends BaseOaView{
    void setUploadPersonalWeeklyTargetOAData();
}
