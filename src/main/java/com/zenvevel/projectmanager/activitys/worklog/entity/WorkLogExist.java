/*
 * An empty class that declares no fields or methods of its own.
 */
package com.zenvevel.projectmanager.activitys.worklog.entity;

public class WorkLogExist {
}
