/*
 * Wires the filter bar, list and add button of MediaListFragment. inject finds each required view
 * in the source and assigns it to its field. For the project, type, add and date controls, it also
 * installs a click listener that passes the tapped view to the target's onViewClicked, where the
 * view id decides the action. reset nulls the seven fields again.
 */
package com.zenvevel.projectmanager.activitys.mediaData.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.SRecyclerView;

public class MediaListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.mediaData.fragment.MediaListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tv_time and list_view get no listener; the time text changes only in the fragment's own
    // code.
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.listView = (SRecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    // btn_date has no field: it is looked up only to attach the listener, yet it is still required
    // to exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_date, "method 'onViewClicked'");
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
   * Only the fields are cleared here; the listeners set in inject stay on their views and still
   * refer to the target.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.mediaData.fragment.MediaListFragment target) {
    target.tvProject = null;
    target.tvType = null;
    target.tvTime = null;
    target.listView = null;
    target.btnAdd = null;
    target.arrow1 = null;
    target.arrow2 = null;
  }
}
