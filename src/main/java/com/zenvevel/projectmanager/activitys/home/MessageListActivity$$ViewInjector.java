package com.zenvevel.projectmanager.activitys.home;

import com.zenvevel.projectmanager.R;

public class MessageListActivity$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.home.MessageListActivity target, Object source) {
    target.recycleView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.home.MessageListActivity target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
