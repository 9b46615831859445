/*
 * Binds the name text view and the divider view of one ReportCenterPopAdapter row into its
 * ViewHolder by resource id, and reset nulls both. findRequiredView fails, naming the field, if
 * either id is absent.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportCenterPopAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportCenterPopAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.divier = finder.findRequiredView(source, R.id.divier, "field 'divier'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportCenterPopAdapter.ViewHolder target) {
    target.tvName = null;
    target.divier = null;
  }
}
