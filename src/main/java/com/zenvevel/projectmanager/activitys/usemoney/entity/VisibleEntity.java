package com.zenvevel.projectmanager.activitys.usemoney.entity;

/**
 * Description:权限
 */
public class VisibleEntity {
}
