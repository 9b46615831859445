/*
 * Wires the invoice share screen's views to the fields of InvoiceShareActivity by resource id and
 * sends taps to its single click handler. inject looks up each required view in source, casts it
 * to the field's type and stores it on target. The three tab containers and the end icon also get
 * a listener that passes the tapped view to onViewClicked. reset clears the same twelve fields so
 * the activity stops holding its views.
 */
package com.zenvevel.projectmanager.activitys.invoice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class InvoiceShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.invoice.InvoiceShareActivity target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description if the id is missing from
    // source, so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_left, "field 'linLeft' and method 'onViewClicked'");
    target.linLeft = (LinearLayout) view;
    // target is final so the anonymous listener can reach it; each tap passes the clicked view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
    target.tvMiddle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
    target.ivMiddle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle' and method 'onViewClicked'");
    target.linMiddle = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
    target.linRight = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // ivEnd is both stored and wired to the same shared handler, which opens the add screen for
    // this id.
    view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  /**
   * Nulls each field set by inject; the click listeners attached there are not removed.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.invoice.InvoiceShareActivity target) {
    target.ivBack = null;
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
