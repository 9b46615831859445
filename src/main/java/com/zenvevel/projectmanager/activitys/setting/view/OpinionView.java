/*
 * Screen callbacks for showing a message and reporting a successful submission.
 */
package com.zenvevel.projectmanager.activitys.setting.view;

import com.zenvevel.projectmanager.base.BaseView;

public interface OpinionView extends BaseView{
    void showMessage(String msg);

    void submitSuccess(Object obj);
}
