/*
 * Binds the tunnel holder's thirteen text fields to views in its row layout, and clears them in
 * reset. The layout has a title, then four groups of three views. Each group holds a heading view
 * (sd, xd, yg or ec), a day-footage view and a cumulative-footage view, and the numeric suffix 1
 * to 4 marks the group. The tunnel holder's constructor reaches inject through ButterKnife.inject.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ProgressReportAdapter$TunnelViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so the tunnel layout must contain all thirteen ids. The suffix on
   * each footage id must match its group, because the adapter writes the values of group 1 into
   * tv_day_footage1 and tv_cumulative_footage1, and so on for groups 2 to 4.
   */
  public static void inject(ButterKnife.Finder finder, final ProgressReportAdapter.TunnelViewHolder target, Object source) {
    target.tvItemTitle = (TextView) finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvSd = (TextView) finder.findRequiredView(source, R.id.tv_sd, "field 'tvSd'");
    target.tvDayFootage1 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage1, "field 'tvDayFootage1'");
    target.tvCumulativeFootage1 = (TextView) finder.findRequiredView(source, R.id.tv_cumulative_footage1, "field 'tvCumulativeFootage1'");
    target.tvXd = (TextView) finder.findRequiredView(source, R.id.tv_xd, "field 'tvXd'");
    target.tvDayFootage2 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage2, "field 'tvDayFootage2'");
    target.tvCumulativeFootage2 = (TextView) finder.findRequiredView(source, R.id.tv_cumulative_footage2, "field 'tvCumulativeFootage2'");
    target.tvYg = (TextView) finder.findRequiredView(source, R.id.tv_yg, "field 'tvYg'");
    target.tvDayFootage3 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage3, "field 'tvDayFootage3'");
    target.tvCumulativeFootage3 = (TextView) finder.findRequiredView(source, R.id.tv_cumulative_footage3, "field 'tvCumulativeFootage3'");
    target.tvEc = (TextView) finder.findRequiredView(source, R.id.tv_ec, "field 'tvEc'");
    target.tvDayFootage4 = (TextView) finder.findRequiredView(source, R.id.tv_day_footage4, "field 'tvDayFootage4'");
    target.tvCumulativeFootage4 = (TextView) finder.findRequiredView(source, R.id.tv_cumulative_footage4, "field 'tvCumulativeFootage4'");
  }

  /**
   * Nulls each field that inject assigned, releasing the holder's references to the row views.
   */
  public static void reset(ProgressReportAdapter.TunnelViewHolder target) {
    target.tvItemTitle = null;
    target.tvSd = null;
    target.tvDayFootage1 = null;
    target.tvCumulativeFootage1 = null;
    target.tvXd = null;
    target.tvDayFootage2 = null;
    target.tvCumulativeFootage2 = null;
    target.tvYg = null;
    target.tvDayFootage3 = null;
    target.tvCumulativeFootage3 = null;
    target.tvEc = null;
    target.tvDayFootage4 = null;
    target.tvCumulativeFootage4 = null;
  }
}
