/*
 * Binds the views of WorkReportRoadActivity's layout to its fields and connects its click
 * handling, in the form Butter Knife uses for view injection. inject looks up each id through the
 * finder and casts it to the field's type, and reset clears the same ten fields. Three clickable
 * views all call the single onViewClicked method, which tells them apart by view id.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class WorkReportRoadActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the description string names the
   * field in that error, so every id listed here must exist in the layout the activity inflates.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.workrecord.WorkReportRoadActivity target, Object source) {
    target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    target.tvTopName = (TextView) finder.findRequiredView(source, R.id.tv_top_name, "field 'tvTopName'");
    View view;
    // One local is reused for each view that needs both a field and a click listener, so the same
    // looked-up view is stored and given the listener.
    view = finder.findRequiredView(source, R.id.ll_choose_name, "field 'llChooseName' and method 'onViewClicked'");
    target.llChooseName = (LinearLayout) view;
    // The anonymous listener captures the final target, so a click reaches the activity instance
    // that was passed to inject.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.rvTf = (RecyclerView) finder.findRequiredView(source, R.id.rv_tf, "field 'rvTf'");
    target.rvWf = (RecyclerView) finder.findRequiredView(source, R.id.rv_wf, "field 'rvWf'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.rvCustom = (RecyclerView) finder.findRequiredView(source, R.id.rv_custom, "field 'rvCustom'");
    target.editRemark = (EditText) finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
  }

  /**
   * Only the target's field references are cleared; the listeners set in inject remain on the
   * views themselves.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.workrecord.WorkReportRoadActivity target) {
    target.viewShader = null;
    target.tvTopName = null;
    target.llChooseName = null;
    target.btnSubmit = null;
    target.rvTf = null;
    target.rvWf = null;
    target.tvNews = null;
    target.rvCustom = null;
    target.editRemark = null;
    target.stateLayout = null;
  }
}
