/*
 * Looks up the tab strip, pager and state layout of a MeterialFragment by resource ID through the
 * ButterKnife finder and stores them in its package-visible fields, while reset nulls the same
 * fields so the fragment keeps no view references.
 */
package com.zenvevel.projectmanager.activitys.material.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class MeterialFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.material.fragments.MeterialFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description, rather than returning null, when
    // source lacks the ID.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = (StateLayout) view;
  }

  public static void reset(com.zenvevel.projectmanager.activitys.material.fragments.MeterialFragment target) {
    target.tablayout = null;
    target.viewpager = null;
    target.stateLayout = null;
  }
}
