/*
 * Looks up the stamp-list screen's views in a source through ButterKnife's Finder and stores them
 * on the FragmentStampSee target's package-visible fields. It also routes clicks on four of those
 * views to the target's onViewClicked. inject fills the fields the target reads, and reset clears
 * the same ten fields back to null.
 */
package com.zenvevel.projectmanager.activitys.stamp.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class FragmentStampSee$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentStampSee target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without any of these ids stops injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    // tvProject, tvState, tvDate and ivExpand all get this listener shape, and each passes the
    // clicked view on, so onViewClicked tells them apart by its id.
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
    // layoutTop and the views after it are only stored; no listener is attached.
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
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
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
  }

  /**
   * Nulls exactly the fields inject assigned; the click listeners set on the views are left in
   * place.
   */
  public static void reset(FragmentStampSee target) {
    target.tvProject = null;
    target.tvState = null;
    target.tvDate = null;
    target.layoutTop = null;
    target.ivExpand = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
  }
}
