/*
 * Fills VideoListActivity's swipe-refresh layout, state layout and camera-grid RecyclerView by
 * looking up their ids in the source through ButterKnife's finder. reset clears the same three
 * fields, so the activity holds no views after unbinding.
 */
package com.zenvevel.projectmanager.activitys.monitor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class VideoListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoListActivity target, Object source) {
    // findRequiredView fails when the id is absent, and the quoted field name goes into the error
    // text to identify the binding.
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.stateLayout, "field 'stateLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.video_recyle_list, "field 'mRecyclerView'");
  }

  public static void reset(VideoListActivity target) {
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
