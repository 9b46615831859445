/*
 * Fills and clears ProgressReportActivity's three view fields: inject finds the unit-project
 * label, the StateLayout and the report FrameLayout by id in source and casts each, giving
 * findRequiredView a field description for its missing-view error; reset sets all three back to
 * null.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class ProgressReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.ProgressReportActivity target, Object source) {
    target.tvSelectUnitProject = (TextView) finder.findRequiredView(source, R.id.tv_select_unit_project, "field 'tvSelectUnitProject'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.flReport = (FrameLayout) finder.findRequiredView(source, R.id.fl_report, "field 'flReport'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.worklog.ProgressReportActivity target) {
    target.tvSelectUnitProject = null;
    target.stateLayout = null;
    target.flReport = null;
  }
}
