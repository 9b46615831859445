/*
 * Callbacks for a bridge report screen: report data and top-name data arrive through two setters,
 * upload completion arrives as an untyped result, and there are hooks for first loading, upload
 * messages and general messages.
 */
package com.zenvevel.projectmanager.activitys.workrecord.view;

import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportBridgeEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkReportBridgeView extends BaseView {
    void setBridgeData(ReportBridgeEntity entity);
    void setBridgeNameData(ReportTopNameEntity entity);
    void uploadBridgeSuccess(Object result);
    void showFirstLoading();
    void showUploadMessage(String msg);
    void showMessage(String msg);//提示语
}
