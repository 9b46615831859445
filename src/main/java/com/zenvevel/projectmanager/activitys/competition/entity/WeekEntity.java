/*
 * Declares a class with no fields and no methods beyond what Object gives.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

public class WeekEntity {

}
