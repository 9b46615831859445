/*
 * Binds a WeekDialog to its layout. inject looks up the list view and the confirm button in the
 * source and stores the list in the target field. Clicks on the button go to onViewClicked. reset
 * clears only the stored list reference.
 */
package com.zenvevel.projectmanager.activitys.competition.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class WeekDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.competition.dialog.WeekDialog target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // keep both ids.
    view = finder.findRequiredView(source, R.id.dialog_list_view, "field 'dialogListView'");
    target.dialogListView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.zenvevel.projectmanager.activitys.competition.dialog.WeekDialog target) {
    target.dialogListView = null;
  }
}
