/*
 * Binds FileListActivity's list and submit views from the layout and wires the submit button's
 * click to the activity's onViewClicked; reset clears both view references.
 */
package com.zenvevel.projectmanager.activitys.filecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

/** ButterKnife 生成类，减少findviewbyid 的重复性操作 */
public class FileListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.filecenter.FileListActivity target, Object source) {
    target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    View view;
    // The description string names the field and the method, and ButterKnife uses it in the error
    // it raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(com.zenvevel.projectmanager.activitys.filecenter.FileListActivity target) {
    target.listView = null;
    target.btnSubmit = null;
  }
}
