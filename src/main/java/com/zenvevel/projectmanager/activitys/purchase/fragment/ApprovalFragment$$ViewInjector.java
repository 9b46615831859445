/*
 * Binds the views of ApprovalFragment's layout to its fields and sends their clicks back to it.
 * inject looks up each id in source, casts the view to the field's declared type and, for the
 * project, state, date and expand views, attaches a listener that hands the clicked view to
 * onViewClicked, which then switches on its id. reset is the counterpart that clears the nine
 * fields inject wrote, so the fragment stops holding those views.
 */
package com.zenvevel.projectmanager.activitys.purchase.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class ApprovalFragment$$ViewInjector {
  /**
   * Every lookup is required: findRequiredView fails when source has no view with that id, and the
   * quoted text names the field and method in that failure. A view whose class differs from the
   * cast type throws ClassCastException at this point.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.purchase.fragment.ApprovalFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (android.widget.TextView) view;
    // The listener captures target, so one handler method serves all four clickable views, and the
    // view id tells them apart.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // layoutTop and the arrows get no listener; they are only changed by code in the fragment.
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.arrow3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (com.zenvevel.projectmanager.myView.SRecyclerView) view;
  }
  /**
   * Nulls the fields only; the click listeners set in inject stay attached to the views
   * themselves.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.purchase.fragment.ApprovalFragment target) {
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
