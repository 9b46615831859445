/*
 * Binds each view field of AssessmentFragment to its widget in the inflated layout, and later
 * clears those references. inject looks up each id through the ButterKnife finder, casts the
 * result to the field's type and stores it on the target. For the nine clickable views, inject
 * also installs a listener that passes the click to the target's onViewClicked. reset nulls the
 * same set of fields. inject has to run after the layout exists and before any field is read, and
 * reset is its matching teardown.
 */
package com.zenvevel.projectmanager.activitys.assessment.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.charts.AssessmentCircleView;
import com.zenvevel.projectmanager.myView.charts.MyLineChartView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

/**
 * Static helper with no state of its own. The fragment's fields have no access modifier, so this
 * class must stay in the same package as AssessmentFragment to assign them.
 */
public class AssessmentFragment$$ViewInjector {
  /**
   * source is the root view that the fragment's onCreateView passes to ButterKnife.inject, and
   * finder decides how ids are searched within it. Every lookup here is a required one, so a
   * layout that lacks any of these ids stops injection with an exception rather than leaving a
   * field null.
   */
  public static void inject(ButterKnife.Finder finder, final AssessmentFragment target, Object source) {
    // Reused for each clickable view, so one reference can be cast into the field and also given a
    // listener.
    View view;
    // The description string appears only in the error raised when this id is missing. It names
    // both the field and the click method that depend on the id, which tells a maintainer what
    // breaks if the id is renamed in the layout.
    view = finder.findRequiredView(source, R.id.tv_time_frag_assess, "field 'assessTime' and method 'onViewClicked'");
    // The cast fails with ClassCastException if the layout puts this id on a widget that is not a
    // TextView. Changing the field type in the fragment therefore also requires changing the
    // widget in the layout.
    target.assessTime = (TextView) view;
    // target is declared final so the anonymous listener can capture it. The listener holds the
    // fragment for as long as the view keeps the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Passes the clicked view on unchanged. onViewClicked tells the nine sources apart by
          // getId, which is why all of them can share this single path.
          target.onViewClicked(p0);
        }
      });
    // Bound without a listener. initView later attaches the refresh listener to it, which depends
    // on this field already being non-null.
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    // The month and total layouts of each section get no listener; they are the two panels that
    // hiddenOrShow toggles together.
    target.layoutMeasuredMonth = (LinearLayout) finder.findRequiredView(source, R.id.layout_measured_month, "field 'layoutMeasuredMonth'");
    // Both the close text and the more arrow of the measured section get a listener. The fragment
    // maps both ids to the same toggle, so either one expands or collapses the section.
    view = finder.findRequiredView(source, R.id.measured_close, "field 'measuredClose' and method 'onViewClicked'");
    target.measuredClose = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.layoutMeasuredTotal = (LinearLayout) finder.findRequiredView(source, R.id.layout_measured_total, "field 'layoutMeasuredTotal'");
    // Kept as an ImageView field because hiddenOrShow flips this arrow's own visibility each time
    // the section toggles.
    view = finder.findRequiredView(source, R.id.measured_more, "field 'measuredMore' and method 'onViewClicked'");
    target.measuredMore = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The not-measured section repeats the pattern of the measured one: month layout, close text
    // with listener, total layout, then more arrow with listener.
    target.layoutNotmeasuredMonth = (LinearLayout) finder.findRequiredView(source, R.id.layout_notmeasured_month, "field 'layoutNotmeasuredMonth'");
    view = finder.findRequiredView(source, R.id.notmeasured_close, "field 'notmeasuredClose' and method 'onViewClicked'");
    target.notmeasuredClose = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.layoutNotmeasuredTotal = (LinearLayout) finder.findRequiredView(source, R.id.layout_notmeasured_total, "field 'layoutNotmeasuredTotal'");
    view = finder.findRequiredView(source, R.id.notmeasured_more, "field 'notmeasuredMore' and method 'onViewClicked'");
    target.notmeasuredMore = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Income section, in the same month, close, total, more order. The click handler pairs
    // incomeMore with these two layouts.
    target.layoutIncomeMonth = (LinearLayout) finder.findRequiredView(source, R.id.layout_income_month, "field 'layoutIncomeMonth'");
    view = finder.findRequiredView(source, R.id.income_close, "field 'incomeClose' and method 'onViewClicked'");
    target.incomeClose = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.layoutIncomeTotal = (LinearLayout) finder.findRequiredView(source, R.id.layout_income_total, "field 'layoutIncomeTotal'");
    view = finder.findRequiredView(source, R.id.income_more, "field 'incomeMore' and method 'onViewClicked'");
    target.incomeMore = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Cost section, the last of the four collapsible groups. The bindings after it only display
    // values.
    target.layoutCostMonth = (LinearLayout) finder.findRequiredView(source, R.id.layout_cost_month, "field 'layoutCostMonth'");
    view = finder.findRequiredView(source, R.id.cost_close, "field 'costClose' and method 'onViewClicked'");
    target.costClose = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.layoutCostTotal = (LinearLayout) finder.findRequiredView(source, R.id.layout_cost_total, "field 'layoutCostTotal'");
    view = finder.findRequiredView(source, R.id.cost_more, "field 'costMore' and method 'onViewClicked'");
    target.costMore = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // imgReturn is looked up but given no listener here, and its id is not in the fragment's
    // OnClick list.
    target.imgReturn = (ImageView) finder.findRequiredView(source, R.id.img_return, "field 'imgReturn'");
    // The line chart is bound like any other view. The fragment fills it only in its first
    // setAssessInfo call.
    target.lineChartView = (MyLineChartView) finder.findRequiredView(source, R.id.assess_lineview, "field 'lineChartView'");
    // From here to the end of inject, every binding is a display field with no click handling, and
    // setAssessInfo writes text or progress into each one. A missing id still fails the whole
    // injection, because these lookups are required too.
    target.assessTvContractPrice = (TextView) finder.findRequiredView(source, R.id.assess_tv_contractPrice, "field 'assessTvContractPrice'");
    target.assessTvContractPriceAfterchange = (TextView) finder.findRequiredView(source, R.id.assess_tv_contractPrice_afterchange, "field 'assessTvContractPriceAfterchange'");
    target.assessTvContractRemarks = (TextView) finder.findRequiredView(source, R.id.assess_tv_contract_remarks, "field 'assessTvContractRemarks'");
    target.assessTvMeasuredMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_measured_month, "field 'assessTvMeasuredMonth'");
    target.assessTvMeasuredIncontractMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_measured_incontract_month, "field 'assessTvMeasuredIncontractMonth'");
    target.assessTvMeasuredAfterchangeMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_measured_afterchange_month, "field 'assessTvMeasuredAfterchangeMonth'");
    target.assessTvMeasuredAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_measured_all, "field 'assessTvMeasuredAll'");
    target.assessTvMeasuredIncontractAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_measured_incontract_all, "field 'assessTvMeasuredIncontractAll'");
    target.assessTvMeasuredAfterchangeAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_measured_afterchange_all, "field 'assessTvMeasuredAfterchangeAll'");
    target.assessTvNotmeasuredMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_notmeasured_month, "field 'assessTvNotmeasuredMonth'");
    target.assessTvNotmeasuredIncontractMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_notmeasured_incontract_month, "field 'assessTvNotmeasuredIncontractMonth'");
    target.assessTvNotmeasuredAfterchangeMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_notmeasured_afterchange_month, "field 'assessTvNotmeasuredAfterchangeMonth'");
    target.assessTvNotmeasuredAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_notmeasured_all, "field 'assessTvNotmeasuredAll'");
    target.assessTvNotmeasuredIncontractAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_notmeasured_incontract_all, "field 'assessTvNotmeasuredIncontractAll'");
    target.assessTvNotmeasuredAfterchangeAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_notmeasured_afterchange_all, "field 'assessTvNotmeasuredAfterchangeAll'");
    target.assessTvIncomeMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_month, "field 'assessTvIncomeMonth'");
    target.assessTvIncomeCompleteIncontractMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_complete_incontract_month, "field 'assessTvIncomeCompleteIncontractMonth'");
    target.assessTvIncomeCompleteAfterchangeMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_complete_afterchange_month, "field 'assessTvIncomeCompleteAfterchangeMonth'");
    target.assessTvIncomeOtherMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_other_month, "field 'assessTvIncomeOtherMonth'");
    target.assessTvIncomeAdjustMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_adjust_month, "field 'assessTvIncomeAdjustMonth'");
    target.assessTvIncomeRemark = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_remark, "field 'assessTvIncomeRemark'");
    target.assessTvIncomeAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_all, "field 'assessTvIncomeAll'");
    target.assessTvIncomeCompleteIncontractAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_complete_incontract_all, "field 'assessTvIncomeCompleteIncontractAll'");
    target.assessTvIncomeCompleteAfterchangeAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_complete_afterchange_all, "field 'assessTvIncomeCompleteAfterchangeAll'");
    target.assessTvIncomeOtherAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_other_all, "field 'assessTvIncomeOtherAll'");
    target.assessTvIncomeAdjustAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_income_adjust_all, "field 'assessTvIncomeAdjustAll'");
    target.assessTvCostMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_month, "field 'assessTvCostMonth'");
    // The circle views are cast to AssessmentCircleView. setAssessInfo gives each circle a cost
    // divided by income plus a label, while the TextView bound right after it shows the raw
    // amount.
    target.assessCircleLaborMonth = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_labor_month, "field 'assessCircleLaborMonth'");
    target.assessTvCostLaborMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_labor_month, "field 'assessTvCostLaborMonth'");
    target.assessCircleMaterialMonth = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_material_month, "field 'assessCircleMaterialMonth'");
    target.assessTvCostMaterialMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_material_month, "field 'assessTvCostMaterialMonth'");
    target.assessCircleMachineMonth = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_machine_month, "field 'assessCircleMachineMonth'");
    target.assessTvCostMachineMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_machine_month, "field 'assessTvCostMachineMonth'");
    target.assessCircleProjectMonth = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_project_month, "field 'assessCircleProjectMonth'");
    target.assessTvCostProjectMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_project_month, "field 'assessTvCostProjectMonth'");
    target.assessCircleOtherMonth = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_other_month, "field 'assessCircleOtherMonth'");
    target.assessTvCostOtherMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_other_month, "field 'assessTvCostOtherMonth'");
    target.assessTvCostAdjustMonth = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_adjust_month, "field 'assessTvCostAdjustMonth'");
    target.assessTvCostRemark = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_remark, "field 'assessTvCostRemark'");
    target.assessTvCostAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_all, "field 'assessTvCostAll'");
    target.assessCircleLaborAll = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_labor_all, "field 'assessCircleLaborAll'");
    target.assessTvCostLaborAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_labor_all, "field 'assessTvCostLaborAll'");
    target.assessCircleMaterialAll = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_material_all, "field 'assessCircleMaterialAll'");
    target.assessTvCostMaterialAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_material_all, "field 'assessTvCostMaterialAll'");
    target.assessCircleMachineAll = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_machine_all, "field 'assessCircleMachineAll'");
    target.assessTvCostMachineAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_machine_all, "field 'assessTvCostMachineAll'");
    target.assessCircleProjectAll = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_project_all, "field 'assessCircleProjectAll'");
    target.assessTvCostProjectAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_project_all, "field 'assessTvCostProjectAll'");
    target.assessCircleOtherAll = (AssessmentCircleView) finder.findRequiredView(source, R.id.assess_circle_other_all, "field 'assessCircleOtherAll'");
    target.assessTvCostOtherAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_other_all, "field 'assessTvCostOtherAll'");
    target.assessTvCostAdjustAll = (TextView) finder.findRequiredView(source, R.id.assess_tv_cost_adjust_all, "field 'assessTvCostAdjustAll'");
    // Last binding: the expected total cost, which setAssessInfo fills directly from the response.
    // Every field assigned in inject also appears in reset below.
    target.assessTvExpectTotalCost = (TextView) finder.findRequiredView(source, R.id.assess_tv_expecttotalcost, "field 'assessTvExpectTotalCost'");
  }

  /**
   * Reverses inject by setting each bound field back to null, so the fragment stops referring to
   * widgets of a destroyed view. It is reached through ButterKnife.reset in onDestroyView. The
   * listeners set in inject are not detached here. Any field added to inject needs a matching line
   * in this method.
   */
  public static void reset(AssessmentFragment target) {
    // From here on, the view fields stay null until the next inject. Fragment code must not touch
    // them between onDestroyView and the next onCreateView.
    target.assessTime = null;
    target.stateLayout = null;
    target.layoutMeasuredMonth = null;
    target.measuredClose = null;
    target.layoutMeasuredTotal = null;
    target.measuredMore = null;
    target.layoutNotmeasuredMonth = null;
    target.notmeasuredClose = null;
    target.layoutNotmeasuredTotal = null;
    target.notmeasuredMore = null;
    target.layoutIncomeMonth = null;
    target.incomeClose = null;
    target.layoutIncomeTotal = null;
    target.incomeMore = null;
    target.layoutCostMonth = null;
    target.costClose = null;
    target.layoutCostTotal = null;
    target.costMore = null;
    target.imgReturn = null;
    target.lineChartView = null;
    target.assessTvContractPrice = null;
    target.assessTvContractPriceAfterchange = null;
    target.assessTvContractRemarks = null;
    target.assessTvMeasuredMonth = null;
    target.assessTvMeasuredIncontractMonth = null;
    target.assessTvMeasuredAfterchangeMonth = null;
    target.assessTvMeasuredAll = null;
    target.assessTvMeasuredIncontractAll = null;
    target.assessTvMeasuredAfterchangeAll = null;
    target.assessTvNotmeasuredMonth = null;
    target.assessTvNotmeasuredIncontractMonth = null;
    target.assessTvNotmeasuredAfterchangeMonth = null;
    target.assessTvNotmeasuredAll = null;
    target.assessTvNotmeasuredIncontractAll = null;
    target.assessTvNotmeasuredAfterchangeAll = null;
    target.assessTvIncomeMonth = null;
    target.assessTvIncomeCompleteIncontractMonth = null;
    target.assessTvIncomeCompleteAfterchangeMonth = null;
    target.assessTvIncomeOtherMonth = null;
    target.assessTvIncomeAdjustMonth = null;
    target.assessTvIncomeRemark = null;
    target.assessTvIncomeAll = null;
    target.assessTvIncomeCompleteIncontractAll = null;
    target.assessTvIncomeCompleteAfterchangeAll = null;
    target.assessTvIncomeOtherAll = null;
    target.assessTvIncomeAdjustAll = null;
    target.assessTvCostMonth = null;
    target.assessCircleLaborMonth = null;
    target.assessTvCostLaborMonth = null;
    target.assessCircleMaterialMonth = null;
    target.assessTvCostMaterialMonth = null;
    target.assessCircleMachineMonth = null;
    target.assessTvCostMachineMonth = null;
    target.assessCircleProjectMonth = null;
    target.assessTvCostProjectMonth = null;
    target.assessCircleOtherMonth = null;
    target.assessTvCostOtherMonth = null;
    target.assessTvCostAdjustMonth = null;
    target.assessTvCostRemark = null;
    target.assessTvCostAll = null;
    target.assessCircleLaborAll = null;
    target.assessTvCostLaborAll = null;
    target.assessCircleMaterialAll = null;
    target.assessTvCostMaterialAll = null;
    target.assessCircleMachineAll = null;
    target.assessTvCostMachineAll = null;
    target.assessCircleProjectAll = null;
    target.assessTvCostProjectAll = null;
    target.assessCircleOtherAll = null;
    target.assessTvCostOtherAll = null;
    target.assessTvCostAdjustAll = null;
    target.assessTvExpectTotalCost = null;
  }
}
