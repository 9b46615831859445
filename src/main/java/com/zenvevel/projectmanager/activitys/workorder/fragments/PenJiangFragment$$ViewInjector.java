/*
 * Binds PenJiangFragment's state layout and recycler view by resource id, and releases them.
 * inject looks both up in source and casts them into the fragment's package-visible fields. reset
 * sets both back to null after the view is gone.
 */
package com.zenvevel.projectmanager.activitys.workorder.fragments;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

/**
 * Build by ButterKnife
 */
public class PenJiangFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, PenJiangFragment target, Object source) {
        target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.order_recycler_view, "field 'mRecyclerView'");
    }

    public static void reset(PenJiangFragment target) {
        target.stateLayout = null;
        target.mRecyclerView = null;
    }
}
