/*
 * Binds the seven view fields of FragmentTotal for ButterKnife. inject finds each view by resource
 * id in the source and casts it to the type the field declares: wave view, running-number text,
 * bar chart or plain TextView. reset sets all seven fields back to null.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.WaveView;
import com.zenvevel.projectmanager.myView.charts.BarView;
import com.zenvevel.projectmanager.myView.charts.NumberRunningTextView;

public class FragmentTotal$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.bim.fragments.FragmentTotal target, Object source) {
    // A missing id makes findRequiredView fail with a message naming the field, and a view of
    // another type makes the cast throw ClassCastException.
    target.waveView = (WaveView) finder.findRequiredView(source, R.id.circle_progress_view, "field 'waveView'");
    target.realValue = (NumberRunningTextView) finder.findRequiredView(source, R.id.real_value, "field 'realValue'");
    target.planValue = (NumberRunningTextView) finder.findRequiredView(source, R.id.plan_value, "field 'planValue'");
    target.monthChart = (BarView) finder.findRequiredView(source, R.id.month_chart, "field 'monthChart'");
    target.parentPlan = (TextView) finder.findRequiredView(source, R.id.parent_plan_value, "field 'parentPlan'");
    target.parentReal = (TextView) finder.findRequiredView(source, R.id.parent_real_value, "field 'parentReal'");
    target.bimValuePercentReal = (TextView) finder.findRequiredView(source, R.id.bim_value_percent_real, "field 'bimValuePercentReal'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.bim.fragments.FragmentTotal target) {
    target.waveView = null;
    target.realValue = null;
    target.planValue = null;
    target.monthChart = null;
    target.parentPlan = null;
    target.parentReal = null;
    target.bimValuePercentReal = null;
  }
}
