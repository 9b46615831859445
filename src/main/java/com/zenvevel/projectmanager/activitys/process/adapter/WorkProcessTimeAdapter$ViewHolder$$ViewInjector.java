/*
 * Binds the six TextView fields of WorkProcessTimeAdapter.ViewHolder by looking up each resource
 * id in the row view and casting it to TextView. The reset method nulls the same fields. The
 * ViewHolder constructor triggers the binding through ButterKnife.inject, so every holder has its
 * fields set before onBindViewHolder writes to them.
 */
package com.zenvevel.projectmanager.activitys.process.adapter;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

/**
 * Injector for com.zenvevel.projectmanager.activitys.process.adapter.WorkProcessTimeAdapter.ViewHolder
 */
public class WorkProcessTimeAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with a message naming the field when the row layout lacks that id, so a
   * holder never ends up with one of these fields left null.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.process.adapter.WorkProcessTimeAdapter.ViewHolder arg, Object view) {
    arg.tvLoop = (android.widget.TextView) finder.findRequiredView(view, R.id.tv_loop, "field 'tvLoop'");
    arg.tvUseTime = (android.widget.TextView) finder.findRequiredView(view, R.id.tv_use_time, "field 'tvUseTime'");
    arg.tvTimeIn = (android.widget.TextView) finder.findRequiredView(view, R.id.tv_time_in, "field 'tvTimeIn'");
    arg.tvDateIn = (android.widget.TextView) finder.findRequiredView(view, R.id.tv_date_in, "field 'tvDateIn'");
    arg.tvTimeOut = (android.widget.TextView) finder.findRequiredView(view, R.id.tv_time_out, "field 'tvTimeOut'");
    arg.tvDateOut = (android.widget.TextView) finder.findRequiredView(view, R.id.tv_date_out, "field 'tvDateOut'");
  }

  /**
   * Drops the holder's references to the six row views; they stay null until inject runs again.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.process.adapter.WorkProcessTimeAdapter.ViewHolder arg) {
    arg.tvLoop = null;
    arg.tvUseTime = null;
    arg.tvTimeIn = null;
    arg.tvDateIn = null;
    arg.tvTimeOut = null;
    arg.tvDateOut = null;
  }
}
