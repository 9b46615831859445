/*
 * Binds the name text view and divider of one ReportCenterPopCustomAdapter row into its ViewHolder
 * by resource id, and reset clears both; a missing id makes findRequiredView fail naming the
 * field.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportCenterPopCustomAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportCenterPopCustomAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.divier = finder.findRequiredView(source, R.id.divier, "field 'divier'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportCenterPopCustomAdapter.ViewHolder target) {
    target.tvName = null;
    target.divier = null;
  }
}
