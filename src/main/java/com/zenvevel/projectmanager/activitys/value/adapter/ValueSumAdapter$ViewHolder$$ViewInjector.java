/*
 * Binds the three text views and the ImageView of ValueSumAdapter.ViewHolder by resource id
 * through the ButterKnife finder, and reset nulls the same four fields.
 */
package com.zenvevel.projectmanager.activitys.value.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ValueSumAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required: a missing id fails with a message naming the field, and a view of the
   * wrong type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final ValueSumAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAdd = (TextView) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.ivNext = (ImageView) finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
  }

  public static void reset(ValueSumAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvAll = null;
    target.tvAdd = null;
    target.ivNext = null;
  }
}
