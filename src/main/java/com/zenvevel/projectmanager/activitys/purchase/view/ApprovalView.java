/*
 * Callbacks for an approval list screen: a page of PurchaseEntity items, project info and text
 * messages, with no delete callback.
 */
package com.zenvevel.projectmanager.activitys.purchase.view;

import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.ExtList;

public interface ApprovalView extends BaseView{
    void updateList(ExtList<PurchaseEntity> item);
    void setPrjName(ProjectEntity item);
    void showMessage(String ms);

}
