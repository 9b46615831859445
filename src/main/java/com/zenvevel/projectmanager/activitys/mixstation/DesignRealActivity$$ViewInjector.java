/*
 * Binds DesignRealActivity's four view fields to their layout views by id, and clears them again.
 * inject looks up each id in source through the finder; the label string names the field when a
 * required view is missing. reset sets the same four fields back to null. Both lists must match
 * the annotated fields in the activity.
 */
package com.zenvevel.projectmanager.activitys.mixstation;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class DesignRealActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DesignRealActivity target, Object source) {
        target.beginTimeTV = (TextView) finder.findRequiredView(source, R.id.select_begin_date, "field 'beginTimeTV'");
        target.endTimeTV = (TextView) finder.findRequiredView(source, R.id.select_end_date, "field 'endTimeTV'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.chart_list, "field 'mRecyclerView'");
    }

    public static void reset(DesignRealActivity target) {
        target.beginTimeTV = null;
        target.endTimeTV = null;
        target.stateLayout = null;
        target.mRecyclerView = null;
    }
}
