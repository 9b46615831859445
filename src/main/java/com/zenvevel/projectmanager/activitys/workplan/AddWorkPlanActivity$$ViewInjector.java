/*
 * Binds AddWorkPlanActivity's two date TextViews, two content EditTexts and toolbar-right TextView
 * from a source by id, and sends clicks on the toolbar view to the activity's onClick. reset sets
 * all five fields back to null.
 */
package com.zenvevel.projectmanager.activitys.workplan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class AddWorkPlanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,
                            final AddWorkPlanActivity target, Object source) {
    View view;
    // Each findRequiredView fails if its id is missing, naming the field from the quoted text; the
    // lookups run in order, so a failure leaves the later fields unset.
    target.tvTodayDate = (TextView) finder.findRequiredView(source, R.id.tv_today_date, "field 'tvTodayDate'");
    target.tvTodayContent = (EditText) finder.findRequiredView(source, R.id.tv_today_content, "field 'tvTodayContent'");
    target.tvTomorrowDate = (TextView) finder.findRequiredView(source, R.id.tv_tomorrow_date, "field 'tvTomorrowDate'");
    target.tvTomorrowContent = (EditText) finder.findRequiredView(source, R.id.tv_tomorrow_content, "field 'tvTomorrowContent'");
      view = finder.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onClick(view);
        }
      });
  }

  public static void reset(AddWorkPlanActivity target) {
    target.tvTodayDate = null;
    target.tvTodayContent = null;
    target.tvTomorrowDate = null;
    target.tvTomorrowContent = null;
    target.tvToolbarRight = null;
  }
}
