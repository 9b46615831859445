/*
 * Binds MonthRangeDialog's four view fields from the inflated layout and routes clicks on btn_sure
 * to onViewClicked. findRequiredView takes the description string, which names the field or method
 * in its error. reset clears the four fields but leaves the click listener on the button.
 */
package com.zenvevel.projectmanager.myView.rangeMonthView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class MonthRangeDialog$$ViewInjector {
  /**
   * Must run before the dialog touches any of these fields; until then, setSelMode finds tvEndTime
   * null and skips the view update.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.myView.rangeMonthView.MonthRangeDialog target, Object source) {
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEnd = (TextView) finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.monthListView = (RecyclerView) finder.findRequiredView(source, R.id.month_list_view, "field 'monthListView'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.zenvevel.projectmanager.myView.rangeMonthView.MonthRangeDialog target) {
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEnd = null;
    target.monthListView = null;
  }
}
