/*
 * Fills and clears ShowImagesActivity's ViewPager and page-number label: inject finds each by id
 * in source and casts it, giving a field description for the missing-view error, and reset nulls
 * both.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ShowImagesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.ShowImagesActivity target, Object source) {
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.tvPageNum = (TextView) finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'");
  }

  public static void reset(com.zenvevel.projectmanager.activitys.worklog.ShowImagesActivity target) {
    target.viewPager = null;
    target.tvPageNum = null;
  }
}
