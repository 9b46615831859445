/*
 * View contract that receives a text message and a StampApproveEntity to display.
 */
package com.zenvevel.projectmanager.activitys.stamp.view;

import com.zenvevel.projectmanager.activitys.stamp.entity.StampApproveEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface StampApproveView extends BaseView {

    void showMessage(String message);

    void setStampApproveData(StampApproveEntity stampApproveEntity);

}
