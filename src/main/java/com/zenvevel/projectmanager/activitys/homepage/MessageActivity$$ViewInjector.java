/*
 * Binds MessageActivity's recycler view, state layout and swipe refresh layout by id from source,
 * failing with the given description if one is missing; reset sets all three fields back to null.
 */
package com.zenvevel.projectmanager.activitys.homepage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class MessageActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, MessageActivity target, Object source)
  {
    target.recycleView = ((RecyclerView)finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"));
    target.stateLayout = ((StateLayout)finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"));
    target.swipeRefreshLayout = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"));
  }

  public static void reset(MessageActivity target)
  {
    target.recycleView = null;
    target.stateLayout = null;
    target.swipeRefreshLayout = null;
  }
}
