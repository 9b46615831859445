/*
 * Binds an ApplyFragment's view fields to views found in a source by resource id. It sends clicks
 * on the project, state and date labels and the expand icon to the fragment's single onViewClicked
 * handler. inject must run before the fragment reads any of these fields, and reset sets the same
 * fields back to null.
 */
package com.zenvevel.projectmanager.activitys.usemoney.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ApplyFragment$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the layout makes it fail and report the quoted
   * field description instead of leaving a null field. All four click listeners call one handler,
   * which tells the views apart by id.
   */
  public static void inject(ButterKnife.Finder finder, final ApplyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    // The top panel and the three arrows get no listener; the arrows are handed to the pickers,
    // which show them beside the label being chosen.
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  /**
   * Nulls the nine fields that inject set, but leaves the listeners on the views themselves.
   */
  public static void reset(ApplyFragment target) {
    target.tvProject = null;
    target.tvState = null;
    target.tvDate = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
    target.listView = null;
  }
}
