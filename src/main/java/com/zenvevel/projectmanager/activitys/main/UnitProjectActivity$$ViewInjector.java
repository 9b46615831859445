/*
 * Binds UnitProjectActivity's list and state layout: inject finds unit_project_list and
 * state_layout in source, casts them to RecyclerView and StateLayout and assigns them, and reset
 * nulls both fields. A missing id makes findRequiredView throw, with the field named in the
 * message.
 */
package com.zenvevel.projectmanager.activitys.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class UnitProjectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, UnitProjectActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.unit_project_list, "field \'mRecyclerView\'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.state_layout, "field \'stateLayout\'");
        target.stateLayout = (StateLayout) view;
    }

    public static void reset(UnitProjectActivity target) {
        target.mRecyclerView = null;
        target.stateLayout = null;
    }
}
