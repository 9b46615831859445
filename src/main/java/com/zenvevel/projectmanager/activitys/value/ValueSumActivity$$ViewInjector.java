/*
 * Binds ValueSumActivity's RecyclerView, StateLayout and SwipeRefreshLayout fields to views looked
 * up by id in source; reset clears them again. Each description string names the field reported if
 * its id is missing from the layout.
 */
package com.zenvevel.projectmanager.activitys.value;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class ValueSumActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ValueSumActivity target, Object source) {
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls the three bound fields, so the activity stops referencing its views after teardown.
   */
  public static void reset(ValueSumActivity target) {
    target.recycleView = null;
    target.stateLayout = null;
    target.swipeRefreshLayout = null;
  }
}
