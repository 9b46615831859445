/*
 * Callbacks for a road report screen, with the same shape as the bridge and tunnel views plus two
 * for custom entries: one receives a newly added custom entity and the other receives fetched
 * custom-object data. Upload feedback has its own message callback, apart from the general
 * showMessage.
 */
package com.zenvevel.projectmanager.activitys.workrecord.view;

import com.zenvevel.projectmanager.activitys.workrecord.entity.AddCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.GetCustomEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportRoadEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.ReportTopNameEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkReportRoadView extends BaseView {
    void setRoadData(ReportRoadEntity entity);
    void setRoadNameData(ReportTopNameEntity entity);
    void setNewCustomData(AddCustomEntity entity);
    void uploadRoadSuccess(Object obj);
    void getCustomObjectData(GetCustomEntity entity);
    void showFirstLoading();
    void showUploadMessage(String msg);
    void showMessage(String msg);//提示语
}
