/*
 * Binds the fragment's list_view to its listView field and fails when binding if the layout lacks
 * it; reset sets the field back to null.
 */
package com.zenvevel.projectmanager.activitys.homepage.fragment;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class SafeSentinelFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SafeSentinelFragment target, Object source) {
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  public static void reset(SafeSentinelFragment target) {
    target.listView = null;
  }
}
