/*
 * Callbacks TalkPresenter uses to deliver person details and chat messages and to report whether a
 * send or chat-room post succeeded. Loading and error states come from BaseView.
 */
package com.zenvevel.projectmanager.activitys.freetalk.view;

import com.zenvevel.projectmanager.activitys.freetalk.entity.MsgEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface TalkView extends BaseView {
    void setPersonInfo(List<PersonEntity> entityList);
    /**
     * direct receives the num passed to TalkPresenter.getMsg, unchanged.
     */
    void updateMsg(List<MsgEntity> list, int direct);
    void sendMsgSul();
    void sendMsgFail();
    void showMessage(String msg);
}
