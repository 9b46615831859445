/*
 * Binds the three text fields of ValueSinHideAdapter.ViewHolder by resource id through the
 * ButterKnife finder, and reset nulls them again. findRequiredView fails, naming the field, if the
 * layout lacks any of the ids.
 */
package com.zenvevel.projectmanager.activitys.value.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ValueSinHideAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ValueSinHideAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAdd = (TextView) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
  }

  public static void reset(ValueSinHideAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvAll = null;
    target.tvAdd = null;
  }
}
