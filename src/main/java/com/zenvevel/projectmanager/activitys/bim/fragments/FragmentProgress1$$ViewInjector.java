/*
 * Binds FragmentProgress1's pager and indicator fields by resource id through ButterKnife's
 * finder, failing when either view is missing; reset sets both fields back to null.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ViewPagerIndicator;

public class FragmentProgress1$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.bim.fragments.FragmentProgress1 target, Object source) {
    // The last argument names the field in the error raised when the id is not found.
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.vpFlag = (ViewPagerIndicator) finder.findRequiredView(source, R.id.vp_flag, "field 'vpFlag'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.bim.fragments.FragmentProgress1 target) {
    target.mViewPager = null;
    target.vpFlag = null;
  }
}
