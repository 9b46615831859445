package com.zenvevel.projectmanager.abox;

/**
 * The date helpers of myView.datepicker under the name this package's callers use.
 */
public class DateUtil extends com.zenvevel.projectmanager.myView.datepicker.DateUtil {
}
