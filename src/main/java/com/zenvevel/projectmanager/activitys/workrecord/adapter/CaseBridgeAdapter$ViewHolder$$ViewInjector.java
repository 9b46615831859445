/*
 * Binds the thirteen view fields of CaseBridgeAdapter.ViewHolder to views in an item row by id,
 * and clears them again in reset. ButterKnife.inject in the holder's constructor leads to inject,
 * so each id listed here has to exist in the row layout passed to it.
 */
package com.zenvevel.projectmanager.activitys.workrecord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CaseBridgeAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required: a missing id makes findRequiredView fail and name the quoted field.
   * Each view is then cast to the field's declared type, so a layout widget of a different type
   * would fail at that cast.
   */
  public static void inject(ButterKnife.Finder finder, final CaseBridgeAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_modify, "field 'ivModify'");
    target.ivModify = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_zj, "field 'tvZj'");
    target.tvZj = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ct, "field 'tvCt'");
    target.tvCt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'");
    target.tvXl = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gl, "field 'tvGl'");
    target.tvGl = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xjl, "field 'tvXjl'");
    target.tvXjl = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yzl, "field 'tvYzl'");
    target.tvYzl = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jl, "field 'tvJl'");
    target.tvJl = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pz, "field 'tvPz'");
    target.tvPz = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) view;
  }

  /**
   * Nulls exactly the fields assigned in inject. Adding a field to the holder needs a matching
   * line in both methods.
   */
  public static void reset(CaseBridgeAdapter.ViewHolder target) {
    target.tvName = null;
    target.ivDelete = null;
    target.ivModify = null;
    target.tvZj = null;
    target.tvCt = null;
    target.tvXl = null;
    target.tvDz = null;
    target.tvGl = null;
    target.tvXjl = null;
    target.tvYzl = null;
    target.tvJl = null;
    target.tvPz = null;
    target.tvRemark = null;
  }
}
