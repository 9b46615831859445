/*
 * Binds CommentDialog's two text fields and its save button to views looked up in a source object,
 * and clears those field bindings again on reset.
 */
package com.zenvevel.projectmanager.activitys.workrecord.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class CommentDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.dialog.CommentDialog target, Object source) {
    target.editStart = (EditText) finder.findRequiredView(source, R.id.edit_start, "field 'editStart'");
    target.editEnd = (EditText) finder.findRequiredView(source, R.id.edit_end, "field 'editEnd'");
    // The listener passes the tapped view to onViewClicked, which switches on the view id.
    finder.findRequiredView(source, R.id.save, "method 'onViewClicked'").setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            android.view.View view
          ) {
            target.onViewClicked(view);
          }
        });
  }

  /**
   * Nulls only the two field references; the click listener set by inject stays on the save view.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.dialog.CommentDialog target) {
    target.editStart = null;
    target.editEnd = null;
  }
}
