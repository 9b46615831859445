/*
 * Callbacks for a purchase detail screen: the detail entity, the user's sign record, an
 * approval-success signal and messages.
 */
package com.zenvevel.projectmanager.activitys.purchase.view;

import com.zenvevel.projectmanager.activitys.purchase.entity.PurchaseDetailEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.SignEntity;

public interface DetailView extends BaseView {
    void setData(PurchaseDetailEntity item);

    void setUserSign(SignEntity item);

    void approvalSuc();

    void showMessage(String ms);
}
