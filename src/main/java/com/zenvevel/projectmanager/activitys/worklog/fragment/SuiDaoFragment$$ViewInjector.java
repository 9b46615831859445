/*
 * Binds SuiDaoFragment's three RecyclerView fields by id from a given source: the history pager,
 * its indicator row and the current-entry list. reset nulls all three so the fragment holds none
 * of those views after its view is gone.
 */
package com.zenvevel.projectmanager.activitys.worklog.fragment;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class SuiDaoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.fragment.SuiDaoFragment target, Object source) {
    target.rvReportHistory = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_record_frag_suidao, "field 'rvReportHistory'");
    target.historyIndicator = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_history_indicator, "field 'historyIndicator'");
    target.rvReportCurrent = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_up_frag_suidao, "field 'rvReportCurrent'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.worklog.fragment.SuiDaoFragment target) {
    target.rvReportHistory = null;
    target.historyIndicator = null;
    target.rvReportCurrent = null;
  }
}
