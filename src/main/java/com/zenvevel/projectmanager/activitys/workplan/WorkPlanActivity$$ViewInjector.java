/*
 * Binds WorkPlanActivity's eight view fields to views looked up by id in the source. Clicks on the
 * left tab container, the middle tab container and the end icon all go to the activity's single
 * onClick, which tells them apart by view id. inject must run before the activity reads these
 * fields. reset sets all eight back to null, so the activity stops holding the views.
 */
package com.zenvevel.projectmanager.activitys.workplan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class WorkPlanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workplan.WorkPlanActivity target, Object source) {
    View view;
    // Each lookup passes a description naming the field, plus the method when one is bound. The
    // description is used to report a missing id.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    // The click listener is attached to the container layout rather than to tvLeft itself.
    view = finder.findRequiredView(source, R.id.lin_left, "field 'linLeft' and method 'onClick'");
    target.linLeft = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle'");
    target.tvMiddle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_middle, "field 'ivMiddle'");
    target.ivMiddle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lin_middle, "field 'linMiddle' and method 'onClick'");
    target.linMiddle = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // All three listeners forward the clicked view unchanged, so the id switch in onClick is what
    // separates them.
    view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onClick'");
    target.ivEnd = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(com.zenvevel.projectmanager.activitys.workplan.WorkPlanActivity target) {
    target.tvLeft = null;
    target.ivLeft = null;
    target.linLeft = null;
    target.tvMiddle = null;
    target.ivMiddle = null;
    target.linMiddle = null;
    target.ivEnd = null;
    target.viewPager = null;
  }
}
