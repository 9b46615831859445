/*
 * Binds the state layout and the swipe menu list from the layout into the message detail screen's
 * fields on inject, casting the list to the swipe menu list type, and nulls both fields on reset.
 */
package com.zenvevel.projectmanager.activitys.setting;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.swipemenulistview.SwipeMenuListView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class MessageDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailActivity target, Object source) {
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.mRecyclerView = (SwipeMenuListView) finder.findRequiredView(source, R.id.message_RecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(MessageDetailActivity target) {
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
