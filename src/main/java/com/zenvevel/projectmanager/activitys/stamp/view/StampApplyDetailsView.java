/*
 * Callbacks for a stamp detail screen: a message, the stamp's StampDetailsEntity, the user's
 * SignEntity and completion of an approval.
 */
package com.zenvevel.projectmanager.activitys.stamp.view;

import com.zenvevel.projectmanager.activitys.stamp.entity.StampDetailsEntity;
import com.zenvevel.projectmanager.base.BaseView;
import com.zenvevel.projectmanager.entity.SignEntity;

public interface StampApplyDetailsView extends BaseView {

    void showMessage(String message);


    void setStampApprovalInfoData(StampDetailsEntity stampDetailsEntity);

    void setUserSign(SignEntity signEntity);

    void setApprovalData();
}
