/*
 * Fills and clears CalendarActivity's two view fields: inject finds the cancel label and the day
 * picker by id in source and casts each, passing a field description for the missing-view error,
 * and reset nulls both.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.andexert.calendarlistview.library.DayPickerView;
import com.zenvevel.projectmanager.R;

public class CalendarActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.CalendarActivity target, Object source) {
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel_calendar, "field 'tvCancel'");
    target.mDayPickerView = (DayPickerView) finder.findRequiredView(source, R.id.day_picker, "field 'mDayPickerView'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.worklog.CalendarActivity target) {
    target.tvCancel = null;
    target.mDayPickerView = null;
  }
}
