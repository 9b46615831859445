/*
 * Serializable record of one unit project with id, type, name and a position as lat and lng
 * doubles. Unset coordinates read as 0.0, which is a real position and so is not a sign of missing
 * data.
 */
package com.zenvevel.projectmanager.activitys.homepage.entity;

import java.io.Serializable;

public class UnitProjectListEntity implements Serializable {

    private int id;
    private int type;
    private String name;
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
