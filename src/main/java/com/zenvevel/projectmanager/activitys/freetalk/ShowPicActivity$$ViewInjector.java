/*
 * Binds ShowPicActivity's four view fields. inject looks each view up by resource id in the given
 * source, and a missing view fails with the quoted field name. reset sets the same four fields
 * back to null.
 */
package com.zenvevel.projectmanager.activitys.freetalk;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ShowPicActivity$$ViewInjector {
  /**
   * This must run after the layout is inflated, because every lookup is required.
   */
  public static void inject(ButterKnife.Finder finder, final ShowPicActivity target, Object source) {
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.tvPageNum = (TextView) finder.findRequiredView(source, R.id.tv_page_num, "field 'tvPageNum'");
    target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  public static void reset(ShowPicActivity target) {
    target.viewPager = null;
    target.tvPageNum = null;
    target.ivBack = null;
    target.toolbar = null;
  }
}
