/*
 * Contract for a progress-summary screen, through which its presenter can show a message, hand
 * over one work record for display, and supply the list of project names.
 */
package com.zenvevel.projectmanager.activitys.summarization.view;

import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface SummaryProgressView extends BaseView {
    void showMessage(String ms);
    void setProgressSummaryData(WorkRecordEntity data);
    void  setProjectNameData(List<ProjectNameEntity> popupItem);
}
