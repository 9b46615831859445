/*
 * View contract through which a caller hands a screen a text message or loaded ValueSumEntity
 * data.
 */
package com.zenvevel.projectmanager.activitys.value.view;

import com.zenvevel.projectmanager.activitys.value.entity.ValueSumEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface ValueSumView extends BaseView {
    void showMessage(String s);

    void setValueSumData(ValueSumEntity data);
}
