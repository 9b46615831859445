/*
 * Binds ReportFragment's two view fields to views found by id in a given source, casting each to
 * its field type; reset nulls both so the fragment stops holding them.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.fragment.ReportFragment target, Object source) {
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_record_work_log, "field 'mRecyclerView'");
    target.tvTip = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tip_report, "field 'tvTip'");
  }

  /**
   * Call after the views are gone so the fragment keeps no stale references.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.worklog.fragment.ReportFragment target) {
    target.mRecyclerView = null;
    target.tvTip = null;
  }
}
