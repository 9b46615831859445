/*
 * Binds the seven view fields of ValueSinAdapter.ViewHolder to views in its item layout, and
 * clears them again. inject looks up each field by resource id through the ButterKnife finder and
 * casts it to the field's type; reset sets the same fields back to null.
 */
package com.zenvevel.projectmanager.activitys.value.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ValueSinAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required: an id missing from source fails with a message naming the field, and
   * a view of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final ValueSinAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvAll = (TextView) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAdd = (TextView) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.ivNext = (ImageView) finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.layoutHide = (LinearLayout) finder.findRequiredView(source, R.id.layout_hide, "field 'layoutHide'");
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.rootView = (LinearLayout) finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  public static void reset(ValueSinAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvAll = null;
    target.tvAdd = null;
    target.ivNext = null;
    target.layoutHide = null;
    target.recycleView = null;
    target.rootView = null;
  }
}
