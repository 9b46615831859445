package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class AddOADayDetailBody {
}
