/*
 * Receives what OAPurchaseDetailPresenter loads. The single-entity setData comes from the merged
 * getPurchaseDetail stream, the OAList overload from getTechnologyPurchaseDetail, and setProgress
 * from either path.
 */
package com.zenvevel.projectmanager.activitys.purchase.view;

import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailEntity;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAList;

public interface OAPurchaseDetailView extends BaseOaView {
    void setData(OAPurchaseDetailEntity item);

    void setData(OAList<OAPurchaseDetailEntity> item);

    void setProgress(OAApprovalProcessEntity item);

    void showMessage(String ms);
}
