/*
 * Binds and unbinds the two views a FragmentMessage needs from its layout. inject looks up the
 * list and swipe-refresh views by id through the finder and stores them in the target's fields.
 * reset sets both fields back to null so the views are no longer held.
 */
package com.zenvevel.projectmanager.activitys.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentMessage$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.home.fragment.FragmentMessage target, Object source) {
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.home.fragment.FragmentMessage target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
