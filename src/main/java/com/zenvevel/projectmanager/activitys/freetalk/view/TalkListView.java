/*
 * Callbacks TalkListPresenter uses to give the screen list data, messages, a refresh after
 * deletion, clear-all success and read confirmation.
 */
package com.zenvevel.projectmanager.activitys.freetalk.view;

import com.zenvevel.projectmanager.activitys.home.entity.MessageListEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface TalkListView extends BaseView{
    void setMessageListData(MessageListEntity entity);
    void showMessage(String message);
    void Refresh();
    void clearSuccess();
    void setReadMessageData();
}
