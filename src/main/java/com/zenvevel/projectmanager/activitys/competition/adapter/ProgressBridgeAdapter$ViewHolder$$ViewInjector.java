/*
 * Binds each view field of a ProgressBridgeAdapter.ViewHolder to its child view by resource id,
 * and clears those fields again. inject looks up every id in the source through the Finder's
 * findRequiredView, casts the result to TextView and stores it on the target. The string argument
 * names the field for the Finder's error when a view is missing. reset sets the same twenty-one
 * fields to null, so it is meant to follow inject once the holder's views are no longer used.
 */
package com.zenvevel.projectmanager.activitys.competition.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ProgressBridgeAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the layout the holder wraps must contain all twenty-one ids or
   * the Finder fails. No assignment depends on another, so their order carries no meaning.
   */
  public static void inject(ButterKnife.Finder finder, final ProgressBridgeAdapter.ViewHolder target, Object source) {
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
   * The field list mirrors inject one for one. A field added to the holder needs a line in both
   * methods, or it keeps its view after reset.
   */
  public static void reset(ProgressBridgeAdapter.ViewHolder target) {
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
