/*
 * Fills a UnitProjectListAdapter.ViewHolder's two text fields from its item view, and clears them
 * in reset.
 */
package com.zenvevel.projectmanager.activitys.homepage.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class UnitProjectListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UnitProjectListAdapter.ViewHolder target, Object source) {
    // Each findRequiredView call fails at once if the row layout lacks that id.
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
  }

  public static void reset(UnitProjectListAdapter.ViewHolder target) {
    target.tvType = null;
    target.tvName = null;
  }
}
