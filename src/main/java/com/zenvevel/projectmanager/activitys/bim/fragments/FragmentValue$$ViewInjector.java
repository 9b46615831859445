/*
 * Binds the view pager and its indicator from the fragment's layout into a FragmentValue, looking
 * each up by id; a missing id fails the lookup with the quoted field name.
 */
package com.zenvevel.projectmanager.activitys.bim.fragments;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.ViewPagerIndicator;

public class FragmentValue$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, FragmentValue target, Object source)
  {
    target.mViewPager = ((ViewPager)finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"));
    target.vpIndicator = ((ViewPagerIndicator)finder.findRequiredView(source, R.id.vp_indicator, "field 'vpIndicator'"));
  }

  /**
   * Nulls both view fields so the fragment keeps no views once its view is gone.
   */
  public static void reset(FragmentValue target)
  {
    target.mViewPager = null;
    target.vpIndicator = null;
  }
}
