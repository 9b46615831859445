/*
 * Binds and releases ProductFragment's four view fields. inject looks up each view by layout id in
 * the given source and casts it to the field's type, and reset sets the same fields back to null,
 * so the two methods must name the same fields.
 */
package com.zenvevel.projectmanager.activitys.mixstation.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.charts.AnimationLineChartView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class ProductFragment$$ViewInjector {
    /**
     * findRequiredView fails when an id is not present in source, and the quoted field text names
     * the field that could not be bound.
     */
    public static void inject(ButterKnife.Finder finder, final ProductFragment target, Object source) {
        target.dataDate = (TextView) finder.findRequiredView(source, R.id.data_date, "field 'dataDate'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.station_list, "field 'mRecyclerView'");
        target.chartView = (AnimationLineChartView) finder.findRequiredView(source, R.id.chart_view, "field 'chartView'");
    }

    public static void reset(ProductFragment target) {
        target.dataDate = null;
        target.stateLayout = null;
        target.mRecyclerView = null;
        target.chartView = null;
    }
}
