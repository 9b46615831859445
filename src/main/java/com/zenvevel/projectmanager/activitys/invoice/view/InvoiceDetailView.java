/*
 * Callbacks for the invoice request detail screen: the presenter hands over request details and
 * signature info, and signals completion of an approval action or of a handover to invoice
 * handling.
 */
package com.zenvevel.projectmanager.activitys.invoice.view;

import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceDetailsEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.SignEntity;

public interface InvoiceDetailView extends BaseView {
    //获取申请开票审批信息
    void setInvoiceApprovalInfoData(InvoiceDetailsEntity invoiceDetailsEntity);
    //申请开票审批动作
    void setApprovalData();
    //申请开票至发票交接
    void setHandoverInvoiceData();
    //获取签字信息
    void setUserSign(SignEntity signEntity);
}
