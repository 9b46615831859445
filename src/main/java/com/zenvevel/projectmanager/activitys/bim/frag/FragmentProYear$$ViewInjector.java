/*
 * Binds FragmentProYear's views by id. It stores the year label and the list in the target's
 * fields, and sends clicks on the label and on the two arrow images to target.onViewClicked; reset
 * clears the stored fields.
 */
package com.zenvevel.projectmanager.activitys.bim.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentProYear$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentProYear target, Object source) {
    View view;
    // One lookup of day_date both fills the yearDate field and gets the click listener.
    view = finder.findRequiredView(source, R.id.day_date, "field 'yearDate' and method 'onViewClicked'");
    target.yearDate = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.listView = (com.zenvevel.projectmanager.myView.SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // The arrow images are not kept in fields; only their clicks are wired, and onViewClicked
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_date_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_date_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }
  /**
   * Nulls only the two stored fields; the listeners set on the views are left in place.
   */
  public static void reset(FragmentProYear target) {
    target.yearDate = null;
    target.listView = null;
  }
}
