/*
 * Contract a screen implements to receive one material info record and show a text message.
 */
package com.zenvevel.projectmanager.activitys.material.view;

import com.zenvevel.projectmanager.activitys.material.entity.MeterialInfo;
import com.zenvevel.projectmanager.base.BaseView;

public interface MeterialInfoView extends BaseView {
    void setMeterialInfo(MeterialInfo meterialInfo);

    void showMessage(String msg);
}
