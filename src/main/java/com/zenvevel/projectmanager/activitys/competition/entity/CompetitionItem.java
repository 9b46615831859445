/*
 * Common base for competition table rows; getType gives each kind's number.
 */
package com.zenvevel.projectmanager.activitys.competition.entity;

//竞赛table 主体内容
public abstract class CompetitionItem {

    public abstract int getType();
}
