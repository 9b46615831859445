/*
 * Callbacks for a work-record screen: it receives a record entity, is told a deletion succeeded
 * with an untyped result, and shows message strings.
 */
package com.zenvevel.projectmanager.activitys.workrecord.view;

import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface WorkRecordView extends BaseView {
    void setWorkRecordData(WorkRecordEntity entity);
    void deleteSuccess(Object obj);
    void showMessage(String msg);//提示语

}
