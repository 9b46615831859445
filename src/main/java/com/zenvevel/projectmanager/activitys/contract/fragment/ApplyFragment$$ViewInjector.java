/*
 * Wires ApplyFragment's views from a layout. inject looks up each required view by id in source
 * and casts it into the matching target field. For tv_project, tv_state, tv_date and iv_expand it
 * also attaches a listener that forwards the click to target.onViewClicked. reset clears every
 * field that inject set. inject must run before the fragment uses these fields.
 */
package com.zenvevel.projectmanager.activitys.contract.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class ApplyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.contract.fragment.ApplyFragment target, Object source) {
    View view;
    // The description string names the field and the method for the error findRequiredView raises
    // when the id is not found in source.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // layoutTop, the three arrows and the list only get fields here and take no clicks.
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.arrow3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (SRecyclerView) view;
  }

  /**
   * Only the fragment's references are cleared; listeners already attached to the views stay on
   * them.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.contract.fragment.ApplyFragment target) {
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
