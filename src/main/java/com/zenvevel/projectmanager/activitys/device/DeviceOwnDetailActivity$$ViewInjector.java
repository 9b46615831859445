/*
 * Binds DeviceOwnDetailActivity's views: inject looks up the required list view and routes clicks
 * on the edit button to the activity's onViewClicked, while reset drops the list reference.
 */
package com.zenvevel.projectmanager.activitys.device;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class DeviceOwnDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.device.DeviceOwnDetailActivity target, Object source) {
    // findRequiredView fails with the quoted description in its message if the layout has no view
    // with this id.
    target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    finder.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only listView is cleared; the click listener stays on the button view.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.device.DeviceOwnDetailActivity target) {
    target.listView = null;
  }
}
