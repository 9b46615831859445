/*
 * Fills the three view fields of the week adapter's ViewHolder by looking them up by id, failing
 * if any is missing from the layout. reset nulls the same three fields.
 */
package com.zenvevel.projectmanager.activitys.workplan.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentWeekAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentWeekAdapter.ViewHolder target, Object source) {
    target.tvWeek = (TextView) finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvPlan = (TextView) finder.findRequiredView(source, R.id.tv_plan, "field 'tvPlan'");
    target.layoutRootView = (LinearLayout) finder.findRequiredView(source, R.id.layout_root_view, "field 'layoutRootView'");
  }

  public static void reset(FragmentWeekAdapter.ViewHolder target) {
    target.tvWeek = null;
    target.tvPlan = null;
    target.layoutRootView = null;
  }
}
