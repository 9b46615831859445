/*
 * Callbacks for a stamp application form: a message, the StampDetailsEntity for a reapplication,
 * completion of the add request, project data and invoice units.
 */
package com.zenvevel.projectmanager.activitys.stamp.view;

import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampDetailsEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface StampAddView extends BaseView {

    void showMessage(String message);

    void setReapplyStampApprovalInfoData(StampDetailsEntity stampDetailsEntity);

    void setAddStampApprovalData();

    void setProjectNameData(ProjectEntity projectEntity);

    void setInvoiceUnitListData(InvoiceUnitEntity invoiceUnitEntity);
}
