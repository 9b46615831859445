/*
 * Binds the four view fields of WorkShareActivity to their layout ids. inject looks each view up
 * in source through the finder and casts it where the field has a narrower type; the description
 * string names the field if a required view is missing.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.WorkShareActivity target, Object source) {
    target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    target.editContent = (EditText) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.btnShare = (Button) finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
  }

  /**
   * Nulls the same four fields, so the target stops holding those views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.WorkShareActivity target) {
    target.viewShader = null;
    target.editContent = null;
    target.stateLayout = null;
    target.btnShare = null;
  }
}
