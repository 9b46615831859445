/*
 * Callbacks that fill a form for adding or reapplying for a payment, with earlier request data,
 * bank cards, projects and invoice units, plus a signal once submission succeeds.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import android.widget.TextView;

import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.BankCardEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.base.BaseView;

import java.util.List;

public interface UseMoneyAddView extends BaseView {

    void setReapplyPayApprovalInfoData(UseMoneyDetailEntity entity);

    void setAddPayApprovalData();

    void setBankCardInfo(List<BankCardEntity> list);

    void setProjectNameData(ProjectEntity projectEntity);

    /**
     * The caller passes in the TextView to fill along with the loaded units, so the implementation
     * does not pick the target field itself.
     */
    void setInvoiceUnitListData(InvoiceUnitEntity invoiceUnitEntity,TextView tviList);


}
