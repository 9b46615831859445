/*
 * Read-only view of a unit project: name, zhinfor_l, zhinfor_r, length and mainpicture. All five
 * are Strings, including length, which must be parsed before any arithmetic.
 */
package com.zenvevel.projectmanager.activitys.main.entity;

public class UnitProjectEntity {

    private String name;
    private String zhinfor_l;
    private String zhinfor_r;
    private String length;
    private String mainpicture;

    public String getName() {
        return name;
    }

    public String getZhinfor_l() {
        return zhinfor_l;
    }

    public String getZhinfor_r() {
        return zhinfor_r;
    }

    public String getLength() {
        return length;
    }

    public String getMainpicture() {
        return mainpicture;
    }
}
