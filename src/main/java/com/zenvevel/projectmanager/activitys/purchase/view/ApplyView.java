/*
 * Callbacks for an application list screen: a page of PurchaseEntity items, project info, a
 * delete-success signal and messages. delSuccess carries no row position.
 */
package com.zenvevel.projectmanager.activitys.purchase.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface ApplyView extends BaseView{
    void updateList(ExtList<PurchaseEntity> item);
    void setPrjName(ProjectEntity item);
    void delSuccess();
    void showMessage(String ms);
}
