/*
 * Binds WorkWriteActivity's six view fields to views looked up by id in the source, and routes
 * clicks on the submit button to the activity's onViewClicked. reset clears the same six fields
 * again so the views can be released.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkWriteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WorkWriteActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure. Each result is cast to the field's declared widget type.
    view = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    target.viewShader = view;
    view = finder.findRequiredView(source, R.id.edit_case_record, "field 'editCaseRecord'");
    target.editCaseRecord = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_case_quality, "field 'editCaseQuality'");
    target.editCaseQuality = (EditText) view;
    view = finder.findRequiredView(source, R.id.recycler_image, "field 'recyclerImage'");
    target.recyclerImage = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = (StateLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0 );
        }
      });
  }

  /**
   * Must null exactly the fields set in inject, so a field added there needs a matching line here.
   */
  public static void reset(WorkWriteActivity target) {
    target.viewShader = null;
    target.editCaseRecord = null;
    target.editCaseQuality = null;
    target.recyclerImage = null;
    target.stateLayout = null;
    target.btnSubmit = null;
  }
}
