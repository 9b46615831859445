/*
 * Connects a DayFragment to its layout. inject looks up eleven views in the source, casts each one
 * to its field's type and stores it in the target. It also attaches click listeners to the project
 * row, the date row and the expand icon. Each listener forwards the clicked view to
 * onViewClicked(View), so the fragment can branch on the view's id. reset nulls all eleven fields
 * but leaves the listeners attached to the views.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class DayFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.competition.fragment.DayFragment target, Object source) {
    View view;
    // Each required lookup fails with its quoted description when the id is missing, so field
    // names and layout ids must stay in step.
    view = finder.findRequiredView(source, R.id.layout_parame, "field 'layoutParame'");
    target.layoutParame = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = (LinearLayout) view;
    // This view is both stored and made clickable, which is why its description names a field and
    // a method.
    view = finder.findRequiredView(source, R.id.layout_project, "field 'layoutProject' and method 'onViewClicked'");
    target.layoutProject = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passing the clicked view p0 lets one handler serve all three views by switching on
          // getId.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject'");
    target.tvProject = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_state, "field 'layoutState'");
    target.layoutState = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onViewClicked'");
    target.layoutDate = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.arrow3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the field references; the click listeners set in inject stay on the views.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.competition.fragment.DayFragment target) {
    target.layoutParame = null;
    target.listView = null;
    target.layoutTop = null;
    target.layoutProject = null;
    target.tvProject = null;
    target.arrow1 = null;
    target.layoutState = null;
    target.layoutDate = null;
    target.tvDate = null;
    target.arrow3 = null;
    target.ivExpand = null;
  }
}
