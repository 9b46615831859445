/*
 * Callbacks, on top of BaseOaView, through which a contract detail screen receives its loaded
 * detail data and its approval process progress.
 */
package com.zenvevel.projectmanager.activitys.contract.view;

import com.zenvevel.projectmanager.activitys.contract.entity.ContractDetailKj;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;

public interface ContractDetailKJView extends BaseOaView {

    void updateDetail(ContractDetailKj data);

    void setProgress(OAApprovalProcessEntity info);

}
