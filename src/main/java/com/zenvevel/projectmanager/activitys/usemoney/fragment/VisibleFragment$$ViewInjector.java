/*
 * Looks up the views of the visible fragment's layout through a ButterKnife Finder and stores them
 * in the fragment's package-private fields; reset clears them. inject sends clicks on the project,
 * state and date texts and on the expand icon to the fragment's single onViewClicked, which tells
 * them apart by view id. The two arrows, the header layout and the list are bound only as fields.
 * These fields stay null until inject runs, and they are null again after reset.
 */
package com.zenvevel.projectmanager.activitys.usemoney.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class VisibleFragment$$ViewInjector {
  /**
   * When an id is absent, findRequiredView fails with an error that includes the given
   * description. Each cast requires the layout's view type to match the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final VisibleFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    // The same forwarding listener is attached to every clickable view, so the clicked view's id
    // is what selects the branch in onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
  }

  /**
   * Clears the eight fields that inject sets. The views keep the listeners attached to them.
   */
  public static void reset(VisibleFragment target) {
    target.tvProject = null;
    target.tvState = null;
    target.tvDate = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.listView = null;
  }
}
