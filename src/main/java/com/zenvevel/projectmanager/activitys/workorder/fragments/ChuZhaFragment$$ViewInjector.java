/*
 * Sets ChuZhaFragment's state layout and recycler view from a source by id in inject, and clears
 * both again in reset.
 */
package com.zenvevel.projectmanager.activitys.workorder.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class ChuZhaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChuZhaFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, and the quoted field name goes into its error
    // message.
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = (StateLayout) view;
    view = finder.findRequiredView(source, R.id.order_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Nulls both fields so the fragment no longer holds the views that inject set.
   */
  public static void reset(ChuZhaFragment target) {
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
