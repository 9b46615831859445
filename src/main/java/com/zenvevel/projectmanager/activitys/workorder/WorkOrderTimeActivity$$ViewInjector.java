/*
 * Binds WorkOrderTimeActivity's pager, its four tab buttons and the tab group to layout views, and
 * clears them again. inject finds each view by id in source, casts it and assigns it to target,
 * and reset nulls all six fields.
 */
package com.zenvevel.projectmanager.activitys.workorder;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MyViewPager;

public class WorkOrderTimeActivity$$ViewInjector {
  /**
   * All lookups are required: an id missing from source makes the binding fail, and the quoted
   * field names the failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workorder.WorkOrderTimeActivity target, Object source) {
    target.mViewPager = (MyViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.tabKaiwa = (RadioButton) finder.findRequiredView(source, R.id.tab_kaiwa, "field 'tabKaiwa'");
    target.tabChuzha = (RadioButton) finder.findRequiredView(source, R.id.tab_chuzha, "field 'tabChuzha'");
    target.tabLiJia = (RadioButton) finder.findRequiredView(source, R.id.tab_lijia, "field 'tabLiJia'");
    target.tabPenJiang = (RadioButton) finder.findRequiredView(source, R.id.tab_penjiang, "field 'tabPenJiang'");
    target.tabGroup = (RadioGroup) finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
  }

  /**
   * Clearing the fields drops the view references after teardown.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workorder.WorkOrderTimeActivity target) {
    target.mViewPager = null;
    target.tabKaiwa = null;
    target.tabChuzha = null;
    target.tabLiJia = null;
    target.tabPenJiang = null;
    target.tabGroup = null;
  }
}
