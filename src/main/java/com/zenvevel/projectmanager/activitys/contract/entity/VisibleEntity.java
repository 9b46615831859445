/*
 * Declares a type with no fields or methods; VisibleAdapter uses it as its row element.
 */
package com.zenvevel.projectmanager.activitys.contract.entity;

public class VisibleEntity {

}
