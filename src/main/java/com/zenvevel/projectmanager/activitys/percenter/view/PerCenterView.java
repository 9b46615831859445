/*
 * Callbacks PerCenterPresenter uses to deliver point data, the uploaded picture entity or a text
 * message to its screen.
 */
package com.zenvevel.projectmanager.activitys.percenter.view;

import com.zenvevel.projectmanager.activitys.percenter.entity.IntegralEntity;
import com.zenvevel.projectmanager.activitys.percenter.entity.PersonPicEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface PerCenterView extends BaseView {

    void setIntegralData(IntegralEntity model);


    void setPersonPicData(PersonPicEntity model);


    void showMessage(String s);

}
