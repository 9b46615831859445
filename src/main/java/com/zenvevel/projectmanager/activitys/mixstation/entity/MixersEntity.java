/*
 * Mutable pair of a name and an int icon, each set and read through plain setters and getters.
 */
package com.zenvevel.projectmanager.activitys.mixstation.entity;

public class MixersEntity {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
