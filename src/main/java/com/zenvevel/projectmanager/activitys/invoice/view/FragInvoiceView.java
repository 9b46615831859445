package com.zenvevel.projectmanager.activitys.invoice.view;

import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceListEntity;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.base.BaseView;

/**
 * Callbacks the presenter drives on the invoice request list screen; a delete reports back only
 * the position of the row it removed.
 */
public interface FragInvoiceView extends BaseView {
    //获取申请开票列表
    void setInvoiceApprovalListData(InvoiceListEntity invoiceListEntity);
    //删除申请开票
    void setDelInvoiceApprovalData(int position);
    //获取开票单位列表
    void setInvoiceUnitListData(InvoiceUnitEntity invoiceUnitEntity);
}
