package com.zenvevel.projectmanager.activitys.homepage;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ToDoingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ToDoingActivity target, Object source) {
    // findRequiredView fails if the layout has no viewPager id.
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
  }

  public static void reset(ToDoingActivity target) {
    target.viewPager = null;
  }
}
