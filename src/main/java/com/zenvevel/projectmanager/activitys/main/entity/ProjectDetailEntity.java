/*
 * Empty class with no fields or methods, so an object parsed into it keeps no data.
 */
package com.zenvevel.projectmanager.activitys.main.entity;

public class ProjectDetailEntity {

}
