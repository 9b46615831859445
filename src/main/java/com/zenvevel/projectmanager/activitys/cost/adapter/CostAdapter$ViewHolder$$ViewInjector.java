/*
 * Fills a CostAdapter.ViewHolder's seventeen widget fields from an inflated row and clears them
 * again. inject looks up each id in source through the finder, casts the result to the field's
 * declared widget type and stores it on target. reset sets the same fields back to null. The ids
 * and fields must match both the holder's annotations and the row layout, because a missing id or
 * a view of another class stops injection.
 */
package com.zenvevel.projectmanager.activitys.cost.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CostAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from source, so
   * every lookup here is mandatory. A view of the wrong class makes the cast that follows throw
   * instead.
   */
  public static void inject(ButterKnife.Finder finder, final CostAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_in_name, "field 'tvInName'");
    target.tvInName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_in, "field 'ivArrowIn'");
    target.ivArrowIn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_in_week, "field 'tvInWeek'");
    target.tvInWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_in_month, "field 'tvInMonth'");
    target.tvInMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_in_total, "field 'tvInTotal'");
    target.tvInTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_out_name, "field 'tvOutName'");
    target.tvOutName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_out, "field 'ivArrowOut'");
    target.ivArrowOut = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_out_week, "field 'tvOutWeek'");
    target.tvOutWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_out_month, "field 'tvOutMonth'");
    target.tvOutMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_out_total, "field 'tvOutTotal'");
    target.tvOutTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit_name, "field 'tvProfitName'");
    target.tvProfitName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arrow_profit, "field 'ivArrowProfit'");
    target.ivArrowProfit = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_profit_week, "field 'tvProfitWeek'");
    target.tvProfitWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit_month, "field 'tvProfitMonth'");
    target.tvProfitMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit_total, "field 'tvProfitTotal'");
    target.tvProfitTotal = (TextView) view;
    // The two row containers come last; they are the views CostAdapter attaches click listeners
    // to, so they must resolve for taps to reach the adapter.
    view = finder.findRequiredView(source, R.id.layout_in, "field 'layoutIn'");
    target.layoutIn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_out, "field 'layoutOut'");
    target.layoutOut = (LinearLayout) view;
  }

  /**
   * Nulling every field drops the holder's references to the row's views; the holder must be
   * injected again before it can be bound.
   */
  public static void reset(CostAdapter.ViewHolder target) {
    target.tvInName = null;
    target.ivArrowIn = null;
    target.tvInWeek = null;
    target.tvInMonth = null;
    target.tvInTotal = null;
    target.tvOutName = null;
    target.ivArrowOut = null;
    target.tvOutWeek = null;
    target.tvOutMonth = null;
    target.tvOutTotal = null;
    target.tvProfitName = null;
    target.ivArrowProfit = null;
    target.tvProfitWeek = null;
    target.tvProfitMonth = null;
    target.tvProfitTotal = null;
    target.layoutIn = null;
    target.layoutOut = null;
  }
}
