/*
 * Binds the road holder's five text fields to views in a row layout by resource id, and nulls them
 * again in reset. The road holder's constructor reaches inject through ButterKnife.inject.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ProgressReportAdapter$RoadViewHolder$$ViewInjector {
  /**
   * All five ids must be present in the source view, or the lookup fails and names the field. The
   * tv_item_name and tv_remark ids are the same ones the bridge layout uses.
   */
  public static void inject(ButterKnife.Finder finder, final ProgressReportAdapter.RoadViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_item_name, "field 'tvName'");
    target.tvTf = (TextView) finder.findRequiredView(source, R.id.tv_tf, "field 'tvTf'");
    target.tvWf = (TextView) finder.findRequiredView(source, R.id.tv_wf, "field 'tvWf'");
    target.tvCustomize = (TextView) finder.findRequiredView(source, R.id.tv_customize, "field 'tvCustomize'");
    target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Clears the same five fields that inject filled.
   */
  public static void reset(ProgressReportAdapter.RoadViewHolder target) {
    target.tvName = null;
    target.tvTf = null;
    target.tvWf = null;
    target.tvCustomize = null;
    target.tvRemark = null;
  }
}
