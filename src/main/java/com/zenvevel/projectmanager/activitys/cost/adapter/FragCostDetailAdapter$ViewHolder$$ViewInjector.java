/*
 * Binds a FragCostDetailAdapter.ViewHolder's eight widget fields to views of its row and clears
 * them again. inject looks up each id in source, casts the view to the field's type and stores it,
 * while reset sets every field to null.
 */
package com.zenvevel.projectmanager.activitys.cost.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragCostDetailAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragCostDetailAdapter.ViewHolder target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) view;
    // The last four lookups cover the edit icons and the difference row. FragCostAdapter inflates
    // the same item_type_cost layout, but its holder does not look these ids up.
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_out_diff, "field 'layoutOutDiff'");
    target.layoutOutDiff = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_out_diff, "field 'tvOutDiff'");
    target.tvOutDiff = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_edit_diff, "field 'ivEditDiff'");
    target.ivEditDiff = (ImageView) view;
  }

  public static void reset(FragCostDetailAdapter.ViewHolder target) {
    target.view = null;
    target.tvName = null;
    target.tvMoney = null;
    target.ivArrow = null;
    target.ivEdit = null;
    target.layoutOutDiff = null;
    target.tvOutDiff = null;
    target.ivEditDiff = null;
  }
}
