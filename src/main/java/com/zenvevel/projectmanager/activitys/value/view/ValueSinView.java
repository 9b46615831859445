/*
 * View contract through which a caller hands a screen a text message or loaded ValueSinEntity
 * data.
 */
package com.zenvevel.projectmanager.activitys.value.view;

import com.zenvevel.projectmanager.activitys.value.entity.ValueSinEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface ValueSinView extends BaseView {
    void showMessage(String s);

    void setValueSinData(ValueSinEntity data);
}
