/*
 * Empty class with no fields or methods.
 */
package com.zenvevel.projectmanager.activitys.workingplan.entity;

public class OADetectDailyBody {
}
