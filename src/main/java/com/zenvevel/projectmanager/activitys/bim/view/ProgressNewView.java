/*
 * Screen contract for ProgressNewPresenter: a message, a BIM file entity with a non-empty list,
 * and any non-null comparison entity, alongside BaseView's states.
 */
package com.zenvevel.projectmanager.activitys.bim.view;

import com.zenvevel.projectmanager.activitys.bim.entity.BimFileEntity;
import com.zenvevel.projectmanager.activitys.bim.entity.ProgressCompareEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface ProgressNewView extends BaseView {

    void showMessage(String msg);

    void setBimFileData(BimFileEntity data);

    void setProgressCompareData(ProgressCompareEntity data);
}
