/*
 * Binds FragmentStampApprove's view fields to the views in its layout and routes their clicks to
 * the fragment, then clears those fields again. inject must run before the fragment reads any of
 * the ten fields; reset sets all ten back to null.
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

public class FragmentStampApprove$$ViewInjector {
  /**
   * Looks up each view in source by its id and stores it, cast, in the matching field of target.
   * The four clickable views (project, state, date and expand icon) each get a listener that calls
   * the same onViewClicked, which tells them apart by view id.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentStampApprove target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    // Views with no click handling are only looked up, cast and assigned.
    target.layoutTop = (LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onViewClicked(v);
        }
      });
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow3 = (ImageView) finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
  }

  /**
   * Drops every view reference so the fragment no longer holds on to views after they are
   * released.
   */
  public static void reset(FragmentStampApprove target) {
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
