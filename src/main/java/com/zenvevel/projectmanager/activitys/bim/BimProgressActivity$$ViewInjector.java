/*
 * Binds BimProgressActivity's tab switcher and pager fields to their layout views by id, and
 * clears both fields again.
 */
package com.zenvevel.projectmanager.activitys.bim;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class BimProgressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.zenvevel.projectmanager.activitys.bim.BimProgressActivity target, Object source) {
    // findRequiredView fails with an error naming the field if the id is absent from the source,
    // so both views must exist in the layout.
    target.switchButton = (com.zenvevel.projectmanager.myView.tabswitcher.SwitchMultiButton) finder.findRequiredView(source, R.id.switch_buttom_btn, "field 'switchButton'");
    target.mViewPager = (com.zenvevel.projectmanager.myView.MyViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Nulls the bound fields so the activity no longer holds references to its views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.bim.BimProgressActivity target) {
    target.switchButton = null;
    target.mViewPager = null;
  }
}
