/*
 * Wires a FragCostAdapter.ViewHolder's five widget fields to the views in its row. inject finds
 * each id in source through the finder, casts it where the field is a widget subtype and stores
 * it; reset nulls them all. An id absent from the row makes findRequiredView fail with the quoted
 * field name.
 */
package com.zenvevel.projectmanager.activitys.cost.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragCostAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragCostAdapter.ViewHolder target,
      Object source) {
    View view;
    // The view field is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (LinearLayout) view;
  }

  public static void reset(FragCostAdapter.ViewHolder target) {
    target.view = null;
    target.tvName = null;
    target.tvMoney = null;
    target.ivArrow = null;
    target.layout = null;
  }
}
