/*
 * Fills FragmentHome's view fields from a layout source through the ButterKnife finder, and routes
 * clicks on btn_change to FragmentHome.onViewClicked. inject must run before the fragment touches
 * any of these fields; reset nulls the same eight fields so the fragment stops holding the views.
 */
package com.zenvevel.projectmanager.activitys.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class FragmentHome$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, which in ButterKnife throws when the id is absent, so a
   * missing view fails here with the quoted field name rather than leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final FragmentHome target, Object source) {
    target.flView = (FrameLayout) finder.findRequiredView(source, R.id.fl_view, "field 'flView'");
    target.mapView = (MapView) finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = (LinearLayout) view;
    // The clicked view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.tvChange = (TextView) finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.project_recycler_view, "field 'recyclerView'");
    target.listPro = (LinearLayout) finder.findRequiredView(source, R.id.list_pro, "field 'listPro'");
  }

  /**
   * Nulls every field that inject assigned, but leaves the click listener on the button view in
   * place.
   */
  public static void reset(FragmentHome target) {
    target.flView = null;
    target.mapView = null;
    target.stateLayout = null;
    target.swipeRefreshLayout = null;
    target.btnChange = null;
    target.tvChange = null;
    target.recyclerView = null;
    target.listPro = null;
  }
}
