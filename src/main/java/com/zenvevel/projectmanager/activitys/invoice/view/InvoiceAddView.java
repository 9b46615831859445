/*
 * Callbacks for the add-invoice-request screen: the presenter delivers the invoicing unit list,
 * then signals that a submission went through.
 */
package com.zenvevel.projectmanager.activitys.invoice.view;

import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.base.BaseView;

public interface InvoiceAddView extends BaseView {
    //获取开票单位列表
    void setInvoiceUnitListData(InvoiceUnitEntity invoiceUnitEntity);
    //增加申请开票审批
    void setAddInvoiceApprovalData();
}
