/*
 * A read-only holder whose list field holds a single ReportUnitProjectEntity.ListBean.BhlistBean
 * object, not a collection.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

public class ReportProjectCodeEntity {

    private ReportUnitProjectEntity.ListBean.BhlistBean list;

    public ReportUnitProjectEntity.ListBean.BhlistBean getList() {
        return list;
    }
}
