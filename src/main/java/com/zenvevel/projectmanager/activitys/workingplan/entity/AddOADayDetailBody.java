package com.zenvevel.projectmanager.activitys.workingplan.entity;

/**
 * Body of UploadJournal: today's summary and tomorrow's plan, under the names that a listed
 * OADailyEntity carries them.
 */
public class AddOADayDetailBody {

    private String daily_sum;
    private String plan;

    public AddOADayDetailBody(String daily_sum, String plan) {
        this.daily_sum = daily_sum;
        this.plan = plan;
    }
}
