/*
 * Binds WorkOrderActivity's view fields to layout views and clears them again. inject looks up
 * each view by id in source, casts it and stores it on target, and reset nulls the same five
 * fields.
 */
package com.zenvevel.projectmanager.activitys.workorder;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.MarqueeView;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkOrderActivity$$ViewInjector {
  /**
   * Every lookup is required, so an id missing from source makes the binding fail, and the quoted
   * field name labels that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workorder.WorkOrderActivity target, Object source) {
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.circle_viewpager, "field 'mViewPager'");
    target.mMarqueeView = (MarqueeView) finder.findRequiredView(source, R.id.marquee_view, "field 'mMarqueeView'");
    target.iconOrderMsg = (ImageView) finder.findRequiredView(source, R.id.icon_order_msg, "field 'iconOrderMsg'");
    target.layoutOrderMsg = (LinearLayout) finder.findRequiredView(source, R.id.layout_order_msg, "field 'layoutOrderMsg'");
  }

  /**
   * Dropping these references lets the views be freed once the activity is torn down.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workorder.WorkOrderActivity target) {
    target.stateLayout = null;
    target.mViewPager = null;
    target.mMarqueeView = null;
    target.iconOrderMsg = null;
    target.layoutOrderMsg = null;
  }
}
