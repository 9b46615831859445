/*
 * Binds the four text views of a MeterSummaryAdapter.ViewHolder by resource id, and clears them
 * again.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class MeterSummaryAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name if the layout lacks an id, so every field is
   * set once this returns.
   */
  public static void inject(ButterKnife.Finder finder, final MeterSummaryAdapter.ViewHolder target, Object source) {
    target.tvNumber = (TextView) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvBq = (TextView) finder.findRequiredView(source, R.id.tv_bq, "field 'tvBq'");
    target.tvLj = (TextView) finder.findRequiredView(source, R.id.tv_lj, "field 'tvLj'");
  }

  /**
   * Sets back to null the same four fields that inject fills.
   */
  public static void reset(MeterSummaryAdapter.ViewHolder target) {
    target.tvNumber = null;
    target.tvName = null;
    target.tvBq = null;
    target.tvLj = null;
  }
}
