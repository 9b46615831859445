/*
 * Three ints set once by the constructor; did, page and page_size are all int, so their order at
 * the call site is not checked.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OADepartmentDetailBody {

    private int did;
    private int page;
    private int page_size;

    public OADepartmentDetailBody(int did, int page, int page_size) {
        this.did = did;
        this.page = page;
        this.page_size = page_size;
    }
}
