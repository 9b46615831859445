/*
 * Wires the month fragment's views and clicks through ButterKnife's Finder. inject looks up four
 * views in source: the date label, the list and the left and right arrow images. It stores the
 * label and the list on the target and sends clicks on the label and both arrows to
 * target.onViewClicked. reset clears only the two stored fields.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class FragmentProMonth$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentProMonth target, Object source) {
    View view;
    // The date label is both a field and a click target, so this one lookup is cast into monthDate
    // and also given the listener.
    view = finder.findRequiredView(source, R.id.day_date, "field 'monthDate' and method 'onViewClicked'");
    target.monthDate = (TextView) view;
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
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // The arrow images are only click targets, so the view is not kept on the target.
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
   * Only the stored references are nulled; the click listeners set in inject stay on the views.
   */
  public static void reset(FragmentProMonth target) {
    target.monthDate = null;
    target.listView = null;
  }
}
