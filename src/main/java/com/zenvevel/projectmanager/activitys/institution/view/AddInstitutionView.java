/*
 * Callbacks a presenter uses to report a successful add, pass a message to show, and supply person
 * entries.
 */
package com.zenvevel.projectmanager.activitys.institution.view;

import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface AddInstitutionView extends BaseView {
    void addSuccess();

    void showMessage(String msg);

    void setPersonInfo(List<PersonEntity> list);
}
