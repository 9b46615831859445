/*
 * Implemented by the screen that MessagePresenter feeds. It is called only with a summary whose
 * list holds at least one entry.
 */
package com.zenvevel.projectmanager.activitys.homepage.view;

import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface MessageView extends BaseView {
    void setMessageSummaryData(MessageSummaryEntity messageSummaryEntity);

}
