/*
 * Binds the bridge holder's fields to views in a row layout, and clears them again. For each
 * field, inject finds the view with the matching resource id under source and stores it in the
 * holder, while reset sets every one of those same fields back to null. The bridge holder's
 * constructor reaches inject through ButterKnife.inject. Each section uses two ids: a label view
 * (such as zj) and a value view (such as tv_zj). The adapter shows or hides both views of a
 * section together.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ProgressReportAdapter$BridgeViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all twenty-one ids. A missing view makes
   * the lookup fail, and the quoted field name appears in the error. Lookups run in declaration
   * order, and the inflated view passed by the holder constructor acts as the source.
   */
  public static void inject(ButterKnife.Finder finder, final ProgressReportAdapter.BridgeViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_item_name, "field 'tvName'");
    target.zj = (TextView) finder.findRequiredView(source, R.id.zj, "field 'zj'");
    target.tvZj = (TextView) finder.findRequiredView(source, R.id.tv_zj, "field 'tvZj'");
    target.ct = (TextView) finder.findRequiredView(source, R.id.ct, "field 'ct'");
    target.tvCt = (TextView) finder.findRequiredView(source, R.id.tv_ct, "field 'tvCt'");
    target.xl = (TextView) finder.findRequiredView(source, R.id.xl, "field 'xl'");
    target.tvXl = (TextView) finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'");
    target.dz = (TextView) finder.findRequiredView(source, R.id.dz, "field 'dz'");
    target.tvDz = (TextView) finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.gl = (TextView) finder.findRequiredView(source, R.id.gl, "field 'gl'");
    target.tvGl = (TextView) finder.findRequiredView(source, R.id.tv_gl, "field 'tvGl'");
    target.xjl = (TextView) finder.findRequiredView(source, R.id.xjl, "field 'xjl'");
    target.tvXjl = (TextView) finder.findRequiredView(source, R.id.tv_xjl, "field 'tvXjl'");
    target.yzl = (TextView) finder.findRequiredView(source, R.id.yzl, "field 'yzl'");
    target.tvYzl = (TextView) finder.findRequiredView(source, R.id.tv_yzl, "field 'tvYzl'");
    target.jl = (TextView) finder.findRequiredView(source, R.id.jl, "field 'jl'");
    target.tvJl = (TextView) finder.findRequiredView(source, R.id.tv_jl, "field 'tvJl'");
    target.pz = (TextView) finder.findRequiredView(source, R.id.pz, "field 'pz'");
    target.tvPz = (TextView) finder.findRequiredView(source, R.id.tv_pz, "field 'tvPz'");
    target.remark = (TextView) finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.tvRemark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
  }

  /**
   * Nulls all twenty-one fields that inject set, so the holder stops holding references to the
   * row's views. After this runs, the fields must not be read until inject has been called again.
   */
  public static void reset(ProgressReportAdapter.BridgeViewHolder target) {
    target.tvName = null;
    target.zj = null;
    target.tvZj = null;
    target.ct = null;
    target.tvCt = null;
    target.xl = null;
    target.tvXl = null;
    target.dz = null;
    target.tvDz = null;
    target.gl = null;
    target.tvGl = null;
    target.xjl = null;
    target.tvXjl = null;
    target.yzl = null;
    target.tvYzl = null;
    target.jl = null;
    target.tvJl = null;
    target.pz = null;
    target.tvPz = null;
    target.remark = null;
    target.tvRemark = null;
  }
}
