/*
 * Unit project reference with id, name and type. It is separate from the main package's
 * UnitProjectEntity of the same name.
 */
package com.zenvevel.projectmanager.activitys.mixstation.entity;

public class UnitProjectEntity {

    private int id;
    private String name;
    private int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
