/*
 * Binds an AllInstitutionFragment to its view. inject assigns the date label and list fields by id
 * and makes the calendar button call onViewClicked, failing when an id is missing. reset clears
 * the two fields only, leaving the button's listener set.
 */
package com.zenvevel.projectmanager.activitys.institution.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class AllInstitutionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllInstitutionFragment target, Object source) {
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_calendar, "method 'onViewClicked'");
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

  public static void reset(AllInstitutionFragment target) {
    target.tvTime = null;
    target.listView = null;
  }
}
