/*
 * ValuePresenter's view contract: a message and a value entity whose list is non-empty.
 */
package com.zenvevel.projectmanager.activitys.bim.view;

import com.zenvevel.projectmanager.activitys.bim.entity.ValueEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface ValueView extends BaseView {

    void showMessage(String msg);

    void setProjectValue(ValueEntity data);

}
