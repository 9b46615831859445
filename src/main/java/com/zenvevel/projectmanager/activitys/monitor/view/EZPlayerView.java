/*
 * Callbacks EZPlayerPresenter uses to hand its screen the play token or a text message.
 */
package com.zenvevel.projectmanager.activitys.monitor.view;

import com.zenvevel.projectmanager.activitys.monitor.entity.EZPlayTokenEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface EZPlayerView extends BaseView {

    void setData(EZPlayTokenEntity model);

    void showMessage(String s);

}
