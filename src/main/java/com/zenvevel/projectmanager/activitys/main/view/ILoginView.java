/*
 * Receives login results, message data and prompt text for display on screen.
 */
package com.zenvevel.projectmanager.activitys.main.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface ILoginView extends BaseView {
    void setLoginInfo(Object s);

    void setMsgInfo(Object s);

    void showMessage(String msg);
}
