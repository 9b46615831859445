/*
 * Callbacks BimUnityPresenter uses besides the BaseView ones: a message text and a non-empty list
 * of unity entities.
 */
package com.zenvevel.projectmanager.activitys.bim.view;

import com.zenvevel.projectmanager.activitys.bim.entity.BimUnityEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface BimUnityView extends BaseView {

    void showMessage(String msg);

    void setBimUnityData(List<BimUnityEntity> entities);
}
