/*
 * Binds the state layout and the message list view from the layout into the message screen's
 * fields on inject, and nulls both fields on reset so the screen no longer holds them.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class MessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageActivity target, Object source) {
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.message_list, "field 'mRecyclerView'");
  }

  public static void reset(MessageActivity target) {
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
