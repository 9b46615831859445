/*
 * Carries one title string, fixed by the constructor since there is no setter.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class AddOAWeekDetailBody {

    private String title;

    public AddOAWeekDetailBody(String title) {
        this.title = title;
    }
}
