/*
 * The contract StampHomeDetailKJPresenter reports to: the first detail record and the approval
 * progress, plus BaseOaView's loading and login states.
 */
package com.zenvevel.projectmanager.activitys.stamp.view;

import com.zenvevel.projectmanager.activitys.stamp.entity.StampHomeDetailKJEntity;
import com.zenvevel.projectmanager.http.oa.BaseOaView;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;

public interface StampHomeDetailKJView extends BaseOaView {

    void setStampHomeDetailKJData(StampHomeDetailKJEntity stampHomeDetailKJEntity);

    void setQueryApprovalProgressData(OAApprovalProcessEntity approvalProcessEntity);
}
