/*
 * Callbacks a presenter uses to hand over an ExtList of institution entries, report a successful
 * delete, and pass a message to show.
 */
package com.zenvevel.projectmanager.activitys.institution.view;

import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface InstitutionView extends BaseView {
    void updateList(ExtList<InstitutionEntity> extList);

    void deleteSuccess();

    void showMessage(String msg);
}
