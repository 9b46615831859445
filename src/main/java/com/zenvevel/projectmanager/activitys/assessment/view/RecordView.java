/*
 * Contract a presenter uses to hand this screen a loaded record list or a message to display.
 */
package com.zenvevel.projectmanager.activitys.assessment.view;

import com.zenvevel.projectmanager.activitys.assessment.entity.RecordList;
import com.zenvevel.projectmanager.base.BaseView;

public interface RecordView extends BaseView {

    void showMessage(String str);

    void setRecordList(RecordList recordList);
}
