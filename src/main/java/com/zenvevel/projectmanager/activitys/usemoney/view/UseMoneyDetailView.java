/*
 * Callbacks for a payment-approval detail screen: the loaded request info, signals after approving
 * and after paying, and the current user's signature data.
 */
package com.zenvevel.projectmanager.activitys.usemoney.view;

import com.zenvevel.projectmanager.activitys.usemoney.entity.UseMoneyDetailEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.SignEntity;

public interface UseMoneyDetailView extends BaseView {

    void setApprovalData();

    void setPayApprovalInfoData(UseMoneyDetailEntity entity);

    void setPayUseMoneyData();

    void setUserSign(SignEntity signEntity);
}
