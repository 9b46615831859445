/*
 * Binds the views of SummaryProgressActivity's layout to its fields and later detaches them.
 * inject looks up each view by id through the ButterKnife finder, casts it to the field's type and
 * stores it on the target. tvProject and tvDate also get click listeners that forward to
 * target.onClick, so one method handles both. reset nulls the same fields, so inject must run
 * before the activity touches any of them, and reset only after.
 */
package com.zenvevel.projectmanager.activitys.summarization;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;

public class SummaryProgressActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails, naming the field in its description string, when the id is
   * absent from source. A layout that lacks one of these ids therefore stops injection at that
   * view, and views bound before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final SummaryProgressActivity target, Object source) {
    target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    // Shared by the two views that need both a field and a click listener, so the looked-up view
    // is held before it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onClick'");
    target.tvProject = (TextView) view;
    // The listener captures the final target and passes the clicked view through.
    // SummaryProgressActivity.onClick then tells tvProject from tvDate by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.arrow1 = (ImageView) finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = (TextView) view;
    // Same forwarding as for tvProject, so both clicks reach the one switch in target.onClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The remaining views are only assigned, with no listeners wired here.
    target.arrow2 = (ImageView) finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvTemperature = (TextView) finder.findRequiredView(source, R.id.tv_temperature, "field 'tvTemperature'");
    target.tvWeather = (TextView) finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'");
    target.tvWind = (TextView) finder.findRequiredView(source, R.id.tv_wind, "field 'tvWind'");
    target.ivAddTunnel = (ImageView) finder.findRequiredView(source, R.id.iv_add_tunnel, "field 'ivAddTunnel'");
    target.recyclerViewTunnel = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_tunnel, "field 'recyclerViewTunnel'");
    target.rlTunnel = (RelativeLayout) finder.findRequiredView(source, R.id.rl_tunnel, "field 'rlTunnel'");
    target.ivAddBridge = (ImageView) finder.findRequiredView(source, R.id.iv_add_bridge, "field 'ivAddBridge'");
    target.recyclerViewBridge = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_bridge, "field 'recyclerViewBridge'");
    target.rlBridge = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bridge, "field 'rlBridge'");
    target.ivAddRoad = (ImageView) finder.findRequiredView(source, R.id.iv_add_road, "field 'ivAddRoad'");
    target.recyclerViewRoad = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_road, "field 'recyclerViewRoad'");
    target.rlRoad = (RelativeLayout) finder.findRequiredView(source, R.id.rl_road, "field 'rlRoad'");
    target.ivAddCompetition = (ImageView) finder.findRequiredView(source, R.id.iv_add_competition, "field 'ivAddCompetition'");
    target.recyclerViewCompetition = (RecyclerView) finder.findRequiredView(source, R.id.recycler_view_competition, "field 'recyclerViewCompetition'");
    target.layoutBottom = (LinearLayout) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.nestedScrollView = (NestedScrollView) finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Clears every field that inject assigned, in the same order, but leaves the click listeners set
   * on the views themselves. After this the activity's view fields are null and must not be used
   * until inject runs again.
   */
  public static void reset(SummaryProgressActivity target) {
    target.viewShader = null;
    target.tvProject = null;
    target.arrow1 = null;
    target.tvDate = null;
    target.arrow2 = null;
    target.tvAddress = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvWind = null;
    target.ivAddTunnel = null;
    target.recyclerViewTunnel = null;
    target.rlTunnel = null;
    target.ivAddBridge = null;
    target.recyclerViewBridge = null;
    target.rlBridge = null;
    target.ivAddRoad = null;
    target.recyclerViewRoad = null;
    target.rlRoad = null;
    target.ivAddCompetition = null;
    target.recyclerViewCompetition = null;
    target.layoutBottom = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
  }
}
