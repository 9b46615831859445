/*
 * Binds the assessment screen's widgets to the fields of an AssessActivity and sends clicks on the
 * project name, work area and toolbar-right icon to that activity's onViewClicked. inject must run
 * once the layout exists in source. ButterKnife's Finder.findRequiredView looks up each view, and
 * each description string names the field or method in the error raised when an id is missing.
 * reset later clears the field references.
 */
package com.zenvevel.projectmanager.activitys.assess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AssessActivity$$ViewInjector {
  /**
   * Looks up each id once, casts the view to the field's declared type and assigns it. The single
   * local view is reused for every lookup, so each listener has to be attached right after its own
   * lookup, before the variable is overwritten. A layout widget of another type fails at the cast
   * with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.assess.AssessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_linear, "field 'layoutLinear'");
    target.layoutLinear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = (TextView) view;
    // Every listener passes the clicked view through unchanged, so onViewClicked tells the three
    // click sources apart only by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_work_area, "field 'tvWorkArea' and method 'onViewClicked'");
    target.tvWorkArea = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tvAllPrice'");
    target.tvAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_change_all_price, "field 'tvChangeAllPrice'");
    target.tvChangeAllPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_value_income, "field 'tvAddValueIncome'");
    target.tvAddValueIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_month_value_income, "field 'tvMonthValueIncome'");
    target.tvMonthValueIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_value_measure, "field 'tvAddValueMeasure'");
    target.tvAddValueMeasure = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_month_value_measure, "field 'tvMonthValueMeasure'");
    target.tvMonthValueMeasure = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_other_income, "field 'tvAddOtherIncome'");
    target.tvAddOtherIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_month_other_income, "field 'tvMonthOtherIncome'");
    target.tvMonthOtherIncome = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_cost, "field 'tvAddCost'");
    target.tvAddCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_month_cost, "field 'tvMonthCost'");
    target.tvMonthCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_add_benefit, "field 'tvAddBenefit'");
    target.tvAddBenefit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_month_benefit, "field 'tvMonthBenefit'");
    target.tvMonthBenefit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    // The toolbar icon has a click binding but no field, so nothing is assigned here and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_toolbar_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Nulls every injected field so the activity stops referencing the views. The click listeners
   * set in inject are not removed here.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.assess.AssessActivity target) {
    target.layoutLinear = null;
    target.tvProjectName = null;
    target.tvWorkArea = null;
    target.tvAllPrice = null;
    target.tvChangeAllPrice = null;
    target.tvAddValueIncome = null;
    target.tvMonthValueIncome = null;
    target.tvAddValueMeasure = null;
    target.tvMonthValueMeasure = null;
    target.tvAddOtherIncome = null;
    target.tvMonthOtherIncome = null;
    target.tvAddCost = null;
    target.tvMonthCost = null;
    target.tvAddBenefit = null;
    target.tvMonthBenefit = null;
    target.tvDate = null;
  }
}
