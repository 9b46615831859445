/*
 * A single record of id, name, bimfile and add_time, matching BimFileEntity.ListBean field for
 * field, read through getters only.
 */
package com.zenvevel.projectmanager.activitys.bim.entity;

public class SubProjectEntity {

    private int id;
    private String name;
    private String bimfile;
    private long add_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBimfile() {
        return bimfile;
    }

    public long getAdd_time() {
        return add_time;
    }
}
