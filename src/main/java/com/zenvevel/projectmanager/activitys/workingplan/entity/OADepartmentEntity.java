/*
 * A read-only did and dname pair; an unset did reads as 0.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OADepartmentEntity {

    private int did;
    private String dname;

    public int getDid() {
        return did;
    }

    public String getDname() {
        return dname;
    }
}
