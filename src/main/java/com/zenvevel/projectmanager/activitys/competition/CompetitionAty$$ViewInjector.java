/*
 * Binds CompetitionAty's annotated view fields to the views found in a source, and routes clicks
 * on the shot text view to the activity's onViewClicked handler. reset clears those same fields
 * again.
 */
package com.zenvevel.projectmanager.activitys.competition;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CompetitionAty$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, whose description string names the field (and, for the shot
   * view, the handler) so a missing id can be reported. The returned View is then cast to the
   * field's declared type, so a layout view of another class fails with a cast error here.
   */
  public static void inject(ButterKnife.Finder finder, final CompetitionAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_competition, "field 'layoutCompetition'");
    target.layoutCompetition = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (SlidingTabLayout) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.layout_select_period, "field 'layoutSelectPeriod'");
    target.layoutSelectPeriod = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.btn_month, "field 'btnMonth'");
    target.btnMonth = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn_week, "field 'btnWeek'");
    target.btnWeek = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.btn_day, "field 'btnDay'");
    target.btnDay = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tv_shot, "field 'tvShot' and method 'onViewClicked'");
    target.tvShot = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // The clicked view itself is forwarded, which lets onViewClicked check its id.
        @Override public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Nulls every field that inject set, in the same order. The click listener stays on the shot
   * view.
   */
  public static void reset(CompetitionAty target) {
    target.layoutCompetition = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layoutSelectPeriod = null;
    target.btnMonth = null;
    target.btnWeek = null;
    target.btnDay = null;
    target.tvShot = null;
  }
}
