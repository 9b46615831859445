/*
 * Binds four views from the feedback screen's layout onto OpinionBackActivity's fields and clears
 * them again. inject must run before any code reads those fields, and reset leaves every one of
 * them null.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class OpinionBackActivity$$ViewInjector {
  /**
   * Each view is looked up in source through the finder and cast to its field's type. The quoted
   * string names the field in the error raised when a required id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.setting.OpinionBackActivity target, Object source) {
    target.content = (EditText) finder.findRequiredView(source, R.id.opinion_content, "field 'content'");
    target.contact = (EditText) finder.findRequiredView(source, R.id.opinion_contact, "field 'contact'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.image_list, "field 'mRecyclerView'");
  }

  /**
   * Drops every view reference so the activity no longer holds them.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.setting.OpinionBackActivity target) {
    target.content = null;
    target.contact = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
