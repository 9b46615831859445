/*
 * Callbacks for a write screen, with separate success callbacks for submit and edit, plus
 * messages.
 */
package com.zenvevel.projectmanager.activitys.workrecord.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface WorkWriteView extends BaseView {
    void submitWriteSuccess(Object obj);
    void editWriteSuccess(Object obj);

    void showMessage(String msg);//提示语

}
