/*
 * Binds the seven views of one ReportBridgePZAdapter row (five text views, the icon and the layout
 * around it) into the ViewHolder by resource id.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ReportBridgePZAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted field name when its id is missing from
   * item_work_bridge_pz, so that layout must hold all seven ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportBridgePZAdapter.ViewHolder target, Object source) {
    target.tvKlineFront = (TextView) finder.findRequiredView(source, R.id.tv_kline_front, "field 'tvKlineFront'");
    target.tvFront = (TextView) finder.findRequiredView(source, R.id.tv_front, "field 'tvFront'");
    target.tvKlineBack = (TextView) finder.findRequiredView(source, R.id.tv_kline_back, "field 'tvKlineBack'");
    target.tvBack = (TextView) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvDistance = (TextView) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.ivAdd = (ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.llAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
  }

  /**
   * Drops every view reference, so the holder no longer points at the row's views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.adapter.ReportBridgePZAdapter.ViewHolder target) {
    target.tvKlineFront = null;
    target.tvFront = null;
    target.tvKlineBack = null;
    target.tvBack = null;
    target.tvDistance = null;
    target.ivAdd = null;
    target.llAdd = null;
  }
}
