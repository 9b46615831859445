/*
 * Binds ValueSinActivity's view fields to layout views looked up by id in source, and attaches one
 * click handler; reset later clears the same fields. The layout must already be inflated, since
 * findRequiredView resolves every id against source, and each description string names the field
 * reported when a view is missing.
 */
package com.zenvevel.projectmanager.activitys.value;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class ValueSinActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ValueSinActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_single_all, "field 'tvSingleAll' and method 'onViewClicked'");
    target.tvSingleAll = (TextView) view;
    // Only tv_single_all gets a listener here, and every click is forwarded to onViewClicked with
    // the view that was clicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.tvSingleAdd = (TextView) finder.findRequiredView(source, R.id.tv_single_add, "field 'tvSingleAdd'");
    target.recycleView = (RecyclerView) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds its views; they must not be
   * used again until inject runs.
   */
  public static void reset(ValueSinActivity target) {
    target.tvSingleAll = null;
    target.tvSingleAdd = null;
    target.recycleView = null;
    target.stateLayout = null;
    target.swipeRefreshLayout = null;
  }
}
