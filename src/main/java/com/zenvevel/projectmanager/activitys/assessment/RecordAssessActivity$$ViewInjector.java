/*
 * Binds RecordAssessActivity's RecyclerView and StateLayout from required views by id. reset sets
 * both fields back to null; neither step adds click handling.
 */
package com.zenvevel.projectmanager.activitys.assessment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class RecordAssessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, RecordAssessActivity target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.record_rv, "field 'mRecyclerView'");
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    }

    public static void reset(RecordAssessActivity target) {
        target.mRecyclerView = null;
        target.stateLayout = null;
    }
}
