/*
 * Binds the views of UpdateVersionActivity's layout to its fields and clears them again. inject
 * looks up each view id through the ButterKnife finder in the given source and casts it into the
 * matching field on the target. reset nulls the same eight fields, so the activity no longer holds
 * its views after teardown.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class UpdateVersionActivity$$ViewInjector {
  /**
   * The string passed with each id names the target field, so the finder's message says which one
   * is missing. Each cast assumes the view found under that id has the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.setting.UpdateVersionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = (StateLayout) view;
    view = finder.findRequiredView(source, R.id.version_num, "field 'versionNum'");
    target.versionNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_version_num, "field 'serviceVersionNum'");
    target.serviceVersionNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.version_hint, "field 'versionHint'");
    target.versionHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.update_content, "field 'updateContent'");
    target.updateContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.dowload_now, "field 'dowloadNow'");
    target.dowloadNow = (TextView) view;
    view = finder.findRequiredView(source, R.id.pb_update, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.update_progress, "field 'progressTv'");
    target.progressTv = (TextView) view;
  }

  /**
   * Clears every field that inject set, in the same order. After this, any access to these view
   * fields on the activity finds null.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.setting.UpdateVersionActivity target) {
    target.stateLayout = null;
    target.versionNum = null;
    target.serviceVersionNum = null;
    target.versionHint = null;
    target.updateContent = null;
    target.dowloadNow = null;
    target.progressBar = null;
    target.progressTv = null;
  }
}
