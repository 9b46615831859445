/*
 * Callbacks that a message list screen implements: a text message, a MessageListEntity result,
 * argument-free signals after delete or read, and show/hide of a delete loading state.
 */
package com.zenvevel.projectmanager.activitys.home.view;

import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface MessageListView extends BaseView {
    void showMessage(String message);

    void setMessageListData(MessageListEntity result);

    void setDelMessageData();

    void setReadMessageData();

    void hideDelLoading();

    void showDelLoading();
}
