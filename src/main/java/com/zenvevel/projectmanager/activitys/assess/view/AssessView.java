/*
 * View contract for an assessment screen, adding data delivery and message display to BaseView.
 */
package com.zenvevel.projectmanager.activitys.assess.view;

import com.zenvevel.projectmanager.activitys.assess.entity.AssessmentEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface AssessView extends BaseView{
    void setAssessmentData(AssessmentEntity assessmentEntity);

    void showMessage(String message);
}
