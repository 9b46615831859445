package com.zenvevel.projectmanager.activitys.usemoney.entity;

/**
 * Description:用款审批
 */
public class ApprovalEntity {
}
