/*
 * Callbacks that a message fragment implements to receive a text message or a MessageSummaryEntity
 * result.
 */
package com.zenvevel.projectmanager.activitys.home.view;

import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface FragmentMessageView extends BaseView {

    void showMessage(String message);

    void setMessageSummaryData(MessageSummaryEntity result);
}
