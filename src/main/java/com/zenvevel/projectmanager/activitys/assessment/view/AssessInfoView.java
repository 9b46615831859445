/*
 * Contract a presenter uses to hand this screen one assessment's details or a message to display.
 */
package com.zenvevel.projectmanager.activitys.assessment.view;

import com.zenvevel.projectmanager.activitys.assessment.entity.AssessInfo;
import com.zenvevel.projectmanager.base.BaseView;

public interface AssessInfoView extends BaseView {

    void showMessage(String str);

    void setAssessInfo(AssessInfo assessInfo);
}
