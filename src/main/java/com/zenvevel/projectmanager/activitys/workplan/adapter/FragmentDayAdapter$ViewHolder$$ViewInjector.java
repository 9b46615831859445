/*
 * Fills the five view fields of the day adapter's ViewHolder by looking each one up by its id in
 * the inflated item view, and clears them all again in reset.
 */
package com.zenvevel.projectmanager.activitys.workplan.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentDayAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails if an id is missing from the layout, and its error message names the
   * field given in the last argument. The casts must match the widget types declared in
   * item_fragment_day.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workplan.adapter.FragmentDayAdapter.ViewHolder target, Object source) {
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvSummary = (TextView) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvPlan = (TextView) finder.findRequiredView(source, R.id.tv_plan, "field 'tvPlan'");
    target.tvAdd = (TextView) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.layoutResult = (LinearLayout) finder.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
  }

  /**
   * Nulls every field that inject set, so the holder no longer references its views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workplan.adapter.FragmentDayAdapter.ViewHolder target) {
    target.tvDate = null;
    target.tvSummary = null;
    target.tvPlan = null;
    target.tvAdd = null;
    target.layoutResult = null;
  }
}
