/*
 * Declares the callbacks through which a presenter delivers home-page data to its screen: login,
 * project-summary, message-summary, update and project entities, each through its own method. It
 * extends BaseOaView, not BaseView like the sibling views.
 */
package com.zenvevel.projectmanager.activitys.homepage.view;

import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.entity.ProjectHomeSummaryEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.setting.entity.UpdateEntity;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.http.oa.BaseOaView;

public interface HomePageView  extends BaseOaView {
    void setSelfInfoData(LoginEntity selfInfoEntity);
    void setProjectHomeSummaryData(ProjectHomeSummaryEntity projectHomeSummaryEntity);
    void setMessageSummaryData(MessageSummaryEntity messageSummaryEntity);
    void hasNewVersion(UpdateEntity updateEntity);
    void setProjectList(ProjectEntity project);
}
