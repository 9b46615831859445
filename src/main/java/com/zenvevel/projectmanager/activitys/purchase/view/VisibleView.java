/*
 * Receives VisiblePresenter's results: purchase pages, project info and messages. delSuccess gets
 * back the same position that was passed to VisiblePresenter.del.
 */
package com.zenvevel.projectmanager.activitys.purchase.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface VisibleView extends BaseView{
    void updateList(ExtList<PurchaseEntity> item);
    void setPrjName(ProjectEntity item);
    void delSuccess(int position);
    void showMessage(String ms);
}
