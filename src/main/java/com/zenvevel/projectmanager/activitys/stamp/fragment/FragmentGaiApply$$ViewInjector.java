/*
 * Binds the nine view fields of FragmentGaiApply from the source view and routes clicks on four of
 * them to target.onViewClicked. The four are tv_project, tv_state, tv_date and iv_expand, the same
 * ids listed in the fragment's @OnClick. reset nulls every field again and leaves the click
 * listeners on the views.
 */
package com.zenvevel.projectmanager.activitys.stamp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentGaiApply$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentGaiApply target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports that both
    // bindings failed.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (android.widget.TextView) view;
    // Each listener only forwards the clicked view, so onViewClicked must tell the four sources
    // apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.arrow3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // The cast needs list_view in fragment_stamp_apply1 to be an SRecyclerView, or inject throws
    // ClassCastException.
    target.listView = (com.zenvevel.projectmanager.myView.SRecyclerView) view;
  }

  /**
   * Clicks still reach target.onViewClicked after reset, because the listeners stay on the views.
   */
  public static void reset(FragmentGaiApply target) {
    target.tvProject = null;
    target.arrow1 = null;
    target.tvState = null;
    target.arrow2 = null;
    target.tvDate = null;
    target.arrow3 = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.listView = null;
  }
}
