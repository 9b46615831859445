/*
 * Carries a single name string, which is null until the private field is written from outside.
 */
package com.zenvevel.projectmanager.activitys.stamp.entity;

public class StampApproveEntity {

    private String name;

    public String getName() {
        return name;
    }
}
