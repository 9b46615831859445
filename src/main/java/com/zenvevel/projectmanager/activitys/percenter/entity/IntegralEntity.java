/*
 * Wrapper for one integral value, kept as a String and read through a getter.
 */
package com.zenvevel.projectmanager.activitys.percenter.entity;

public class IntegralEntity {

    private String integral;

    public String getIntegral() {
        return integral;
    }
}
