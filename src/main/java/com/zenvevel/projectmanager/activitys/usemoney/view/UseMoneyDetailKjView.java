/*
 * Callbacks on top of BaseOaView: one delivers the loaded detail record, the other the
 * approval-process progress shown for it.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailKj;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;

public interface UseMoneyDetailKjView extends BaseOaView {
    void updateDetail(UseMoneyDetailKj useMoneyDetailKj);

    void setProgress(OAApprovalProcessEntity bean);
}
