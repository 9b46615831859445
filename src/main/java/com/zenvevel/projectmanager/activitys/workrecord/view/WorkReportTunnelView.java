/*
 * Callbacks for a tunnel report screen: earlier tunnel report data and top-name data arrive
 * through setters, upload completion arrives as an untyped result, and there are hooks for loading
 * and messages.
 */
package com.zenvevel.projectmanager.activitys.workrecord.view;

import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTunnelEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkReportTunnelView extends BaseView {
    void setBeforeTunnelData(ReportTunnelEntity entity);
    void setTunnelNameData(ReportTopNameEntity entity);
    void uploadTunnelSuccess(Object result);
    void showFirstLoading();
    void showUploadMessage(String msg);
    void showMessage(String msg);//提示语

}
