/*
 * Binds the views of UseMoneyActivity's tab header and pager into its fields, and wires the
 * clickable ones to its single click handler. inject looks up each view by id in source, casts it
 * to the field's type and stores it on target, and reset sets those fields back to null.
 */
package com.zenvevel.projectmanager.activitys.usemoney;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class UseMoneyActivity$$ViewInjector {
  /**
   * Every lookup is required. The description string names the field, and the click method where
   * one is wired, for the error raised when the id is absent from source. A view of another type
   * than the field fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.usemoney.UseMoneyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (android.widget.ImageView) view;
    // Each of the three tab containers and the end icon gets its own listener. All four forward
    // the clicked view to onViewClicked, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.lin_left, "field 'linLeft' and method 'onViewClicked'");
    target.linLeft = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
    target.tvMiddle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
    target.ivMiddle = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle' and method 'onViewClicked'");
    target.linMiddle = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
    target.linRight = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (android.support.v4.view.ViewPager) view;
  }

  /**
   * Only the field references are cleared; the click listeners set by inject stay on the views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.usemoney.UseMoneyActivity target) {
    target.tvLeft = null;
    target.ivLeft = null;
    target.linLeft = null;
    target.tvMiddle = null;
    target.ivMiddle = null;
    target.linMiddle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.linRight = null;
    target.ivEnd = null;
    target.viewPager = null;
  }
}
