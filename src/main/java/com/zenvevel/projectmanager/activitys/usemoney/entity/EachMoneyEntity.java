package com.zenvevel.projectmanager.activitys.usemoney.entity;

/**
 * Description:各批次的计划资金
 */
public class EachMoneyEntity {
}
