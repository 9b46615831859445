/*
 * Binds WPlanActivity's five view fields to views looked up by id in the given source, and sends
 * clicks on the end icon to the activity's onViewClicked. inject must run before the activity
 * reads any of these fields. reset clears all five, so the activity no longer holds the views.
 */
package com.zenvevel.projectmanager.activitys.workplan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class WPlanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workplan.WPlanActivity target, Object source) {
    View view;
    // Each lookup passes a description that names the field, which is used to report a missing id.
    // The cast after it assumes the layout declares that view type.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.iv_end, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(com.zenvevel.projectmanager.activitys.workplan.WPlanActivity target) {
    target.btn1 = null;
    target.btn2 = null;
    target.radioGroup = null;
    target.ivEnd = null;
    target.viewPager = null;
  }
}
