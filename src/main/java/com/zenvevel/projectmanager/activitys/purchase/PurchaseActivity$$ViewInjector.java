/*
 * Binds each of PurchaseActivity's view fields to the view with the matching resource id inside
 * the given source. It also routes clicks on the three tab containers and on the end image to the
 * activity's single onViewClicked handler. inject must run after the activity's layout exists and
 * before any bound field is read. Butter Knife's findRequiredView fails when an id is absent and
 * uses the quoted description to name the missing field. reset nulls every field that inject set,
 * so the activity stops holding references to those views.
 */
package com.zenvevel.projectmanager.activitys.purchase;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class PurchaseActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final PurchaseActivity target, Object source) {
    target.tvLeft = (TextView) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.ivLeft = (ImageView) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    // One local is reused for every id that needs both a field assignment and a click listener,
    // and the cast to the field's type happens from it.
    View view;
    view = finder.findRequiredView(source, R.id.lin_left, "field 'linLeft' and method 'onViewClicked'");
    target.linLeft = (LinearLayout) view;
    // Passes the clicked view itself on, so that onViewClicked can tell the four click sources
    // apart by switching on view.getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvMiddle = (TextView) finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
    target.ivMiddle = (ImageView) finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
    view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle' and method 'onViewClicked'");
    target.linMiddle = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.ivRight = (ImageView) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
    target.linRight = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clears exactly the eleven fields inject assigned. The listeners stay attached to the views,
   * which are no longer referenced from the activity.
   */
  public static void reset(PurchaseActivity target) {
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
