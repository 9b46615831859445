/*
 * Callbacks a presenter uses to deliver one institution's detail entity, report a successful
 * publish, and pass a message to show.
 */
package com.zenvevel.projectmanager.activitys.institution.view;

import com.zenvevel.projectmanager.activitys.institution.entity.InstitutionDetailEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface InstitutionDetailView extends BaseView {
    void publishSuccess();

    void showMessage(String msg);

    void setData(InstitutionDetailEntity entity);
}
