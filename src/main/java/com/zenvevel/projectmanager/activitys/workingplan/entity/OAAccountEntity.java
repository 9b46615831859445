/*
 * Read-only id, name and account of one entry; an unset id reads as 0 and unset strings as null.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OAAccountEntity {

    private int id;
    private String name;
    private String account;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }
}
