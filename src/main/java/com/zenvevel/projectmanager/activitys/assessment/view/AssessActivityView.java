/*
 * Contract a presenter uses to hand this screen a loaded list of assessment units or a message to
 * display.
 */
package com.zenvevel.projectmanager.activitys.assessment.view;

import com.zenvevel.projectmanager.activitys.assessment.entity.AssessUnitList;
import com.zenvevel.projectmanager.base.BaseView;

public interface AssessActivityView extends BaseView {

    void showMessage(String str);

    void setAssessUnitList(AssessUnitList assessUnitList);
}
