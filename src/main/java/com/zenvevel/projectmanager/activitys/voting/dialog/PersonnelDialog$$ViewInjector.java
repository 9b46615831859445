/*
 * Connects PersonnelDialog's four view fields to its layout and sends taps on btn_sure to
 * onViewClicked. reset clears those fields but leaves the click listener on the button.
 */
package com.zenvevel.projectmanager.activitys.voting.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class PersonnelDialog$$ViewInjector {
  /**
   * Every lookup is required, so the dialog layout must contain all five ids.
   */
  public static void inject(ButterKnife.Finder finder, final PersonnelDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.list_view2, "field 'listView2'");
    target.listView2 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tipTv, "field 'tipTv'");
    target.tipTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.searchTv = (EditText) view;
    // The button is not kept in a field; only its listener is set, which is why reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(PersonnelDialog target) {
    target.listView = null;
    target.listView2 = null;
    target.tipTv = null;
    target.searchTv = null;
  }
}
