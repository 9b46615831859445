/*
 * Binds each MeterFragment view field to its layout view by resource id, and routes taps on the
 * project, spec and date rows and on the expand icon to the fragment's single onViewClicked
 * handler. inject must run after the layout exists and before the fragment touches any of these
 * fields, and reset clears the same fields when the views go away.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class MeterFragment$$ViewInjector {
  /**
   * Each findRequiredView call carries a description string that ButterKnife puts into the
   * exception it throws when the id is missing from source, so a layout lacking any of these ids
   * fails here instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mixmeter.fragment.MeterFragment target, Object source) {
    target.tvProject = (TextView) finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    // This one local is reused for every view that needs both a field and a click listener, so
    // each view is cast and stored before its listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
    target.layoutProject = (RelativeLayout) view;
    // All four listeners forward to the same target method, which tells the sources apart by
    // view.getId(); adding a clickable view means adding its id to that switch.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tv_spec, "field 'tvSpec'");
    target.arrow4 = (ImageView) finder.findRequiredView(source, R.id.arrow4, "field 'arrow4'");
    view = finder.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
    target.layoutSpec = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // layoutState gets no listener, because MeterFragment only hides it.
    target.layoutState = (RelativeLayout) finder.findRequiredView(source, R.id.layout_state, "field 'layoutState'");
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
    target.layoutDate = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The list is cast to the project's SRecyclerView, so the layout must declare that class under
    // list_view or the cast fails.
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  /**
   * reset only nulls the fragment's references; listeners already attached stay on the views
   * themselves.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.mixmeter.fragment.MeterFragment target) {
    target.tvProject = null;
    target.arrow1 = null;
    target.layoutProject = null;
    target.tvSpec = null;
    target.arrow4 = null;
    target.layoutSpec = null;
    target.layoutState = null;
    target.tvDate = null;
    target.arrow3 = null;
    target.layoutDate = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.listView = null;
  }
}
