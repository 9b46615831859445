/*
 * Binds the views of a MaterialCostAty layout to that activity's fields, and undoes the binding.
 * inject looks up each view by resource id through the Finder, casts it to the field's type and
 * stores it on target. The project, start-time and end-time buttons also get click listeners that
 * forward to target.onViewClicked. reset nulls the same fourteen fields that inject sets, so the
 * target stops referencing the views.
 */
package com.zenvevel.projectmanager.activitys.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

// Generated code from Butter Knife. Do not modify!
public class MaterialCostAty$$ViewInjector {
  /**
   * findRequiredView fails with the given description if source has no view with that id, so every
   * one of these ids must exist in the layout being bound.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.material.MaterialCostAty target, Object source) {
    View view;
    target.pieChartView = (com.zenvevel.projectmanager.myView.charts.TwoPieChart) finder.findRequiredView(source, R.id.pieChartView, "field 'pieChartView'");
    target.barChartView = (com.github.mikephil.charting.charts.BarChart) finder.findRequiredView(source, R.id.barChartView, "field 'barChartView'");
    target.lineChartView = (com.github.mikephil.charting.charts.LineChart) finder.findRequiredView(source, R.id.lineChartView, "field 'lineChartView'");
    // The one View lookup is both cast into the field and given the listener, so the stored button
    // and the clickable button are the same object.
    view = finder.findRequiredView(source, R.id.btn_project, "field 'btnProject' and method 'onViewClicked'");
    target.btnProject = (TextView) view;
    // Each listener passes the clicked view through unchanged, and onViewClicked tells the three
    // buttons apart by their view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onViewClicked'");
    target.btnStartTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onViewClicked'");
    target.btnEndTime = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.sectionTv1 = (TextView) finder.findRequiredView(source, R.id.sectionTv1, "field 'sectionTv1'");
    target.sectionTv2 = (TextView) finder.findRequiredView(source, R.id.sectionTv2, "field 'sectionTv2'");
    target.sectionTv3 = (TextView) finder.findRequiredView(source, R.id.sectionTv3, "field 'sectionTv3'");
    target.tipTv = (TextView) finder.findRequiredView(source, R.id.tip_tv, "field 'tipTv'");
    target.tipTvBar = (TextView) finder.findRequiredView(source, R.id.tip_tv1, "field 'tipTvBar'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
  }

  /**
   * Mirrors inject field for field; a field bound in inject stays referenced unless it is also
   * cleared here.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.material.MaterialCostAty target) {
    target.pieChartView = null;
    target.barChartView = null;
    target.lineChartView = null;
    target.btnProject = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.sectionTv1 = null;
    target.sectionTv2 = null;
    target.sectionTv3 = null;
    target.tipTv = null;
    target.tipTvBar = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
  }
}
