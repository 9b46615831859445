/*
 * Wires the week fragment's views and clicks through ButterKnife's Finder. inject stores the
 * start-date label, the end-date label and the list on the target. It also sends clicks on the
 * left and right arrow images to target.onViewClicked; reset clears the three stored fields.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class FragmentProWeek$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentProWeek target, Object source) {
    View view;
    // Neither date label gets a click listener; only the two arrows below do.
    target.dayStartDate = (TextView) finder.findRequiredView(source, R.id.day_start_date, "field 'dayStartDate'");
    target.dayEndDate = (TextView) finder.findRequiredView(source, R.id.day_end_date, "field 'dayEndDate'");
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // The arrows are only click targets and are not kept on the target.
    view = finder.findRequiredView(source, R.id.img_date_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        )
        {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_date_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        )
        {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Nulls only the stored references; the arrow listeners stay on their views.
   */
  public static void reset(FragmentProWeek target) {
    target.dayStartDate = null;
    target.dayEndDate = null;
    target.listView = null;
  }
}
