/*
 * Binds the five views of a MixCompareAdapter.ViewHolder by resource id: the two bar widgets, the
 * name, the label and the difference. It also clears them again. inject casts each found view to
 * its field's type, so the plan and fact ids must hold the two different bar classes. reset sets
 * the same fields back to null.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SuperTextView;
import com.zenvevel.projectmanager.myView.charts.VerticalProgressBarGradient;
import com.zenvevel.projectmanager.myView.charts.VerticalProgressBarGradient2;

public class MixCompareAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail, and the quoted field name appears in the error.
   */
  public static void inject(ButterKnife.Finder finder, final MixCompareAdapter.ViewHolder target, Object source) {
    target.vpgPlan = (VerticalProgressBarGradient) finder.findRequiredView(source, R.id.vpg_plan, "field 'vpgPlan'");
    target.vpgFact = (VerticalProgressBarGradient2) finder.findRequiredView(source, R.id.vpg_fact, "field 'vpgFact'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvWord = (SuperTextView) finder.findRequiredView(source, R.id.tv_word, "field 'tvWord'");
    target.tvDiff = (TextView) finder.findRequiredView(source, R.id.tv_diff, "field 'tvDiff'");
  }

  public static void reset(MixCompareAdapter.ViewHolder target) {
    target.vpgPlan = null;
    target.vpgFact = null;
    target.tvName = null;
    target.tvWord = null;
    target.tvDiff = null;
  }
}
