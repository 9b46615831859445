/*
 * Wires ProductDataActivity's four view fields to the views with matching ids in a source object,
 * and clears them again. inject must run before the activity touches those fields, and each lookup
 * goes through findRequiredView, whose message names the target field when the view is absent.
 * reset nulls the same four fields so the activity stops holding the views.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.charts.AnimationLineChartView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class ProductDataActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mixstation.ProductDataActivity target, Object source) {
    target.dataDate = (TextView) finder.findRequiredView(source, R.id.data_date, "field 'dataDate'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.station_list, "field 'mRecyclerView'");
    target.chartView = (AnimationLineChartView) finder.findRequiredView(source, R.id.chart_view, "field 'chartView'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.mixstation.ProductDataActivity target) {
    target.dataDate = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
    target.chartView = null;
  }
}
