/*
 * Binds each view field of WorkRecordActivity to the view with the matching id, using the
 * ButterKnife finder, and can clear those fields again. inject looks up every view in source,
 * casts it to the field's declared type and stores it on target. Six clickable views get a click
 * listener that passes the clicked view to target.onViewClicked: the toolbar icon, the four add
 * icons and the share row. Because all six share that one method, it must tell them apart by view
 * id. reset nulls the same set of fields.
 */
package com.zenvevel.projectmanager.activitys.workrecord;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkRecordActivity$$ViewInjector
{
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field,
   * and the method where there is one, for that error. A view whose type differs from the field
   * type fails at the cast instead. target is final so that the anonymous listeners below can
   * capture it.
   */
  public static void inject(ButterKnife.Finder finder, final WorkRecordActivity target, Object source)
  {
    target.swipeRefreshLayout = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"));
    // The looked-up view is kept in a local so that one lookup serves both the field and
    // setOnClickListener. The same local is reused for each later clickable view.
    View view = finder.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onViewClicked'");
    target.ivToolbarRight = ((ImageView)view);
    // The listener adds nothing of its own. It hands the clicked view on, and onViewClicked
    // decides what to do from the view's id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDate = ((TextView)finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"));
    // No cast is needed here because viewShader is declared as a plain View.
    target.viewShader = finder.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    target.tvAddress = ((TextView)finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"));
    target.tvTemperature = ((TextView)finder.findRequiredView(source, R.id.tv_temperature, "field 'tvTemperature'"));
    target.tvWeather = ((TextView)finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'"));
    target.tvWind = ((TextView)finder.findRequiredView(source, R.id.tv_wind, "field 'tvWind'"));
    view = finder.findRequiredView(source, R.id.iv_add_tunnel, "field 'ivAddTunnel' and method 'onViewClicked'");
    target.ivAddTunnel = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewTunnel = ((RecyclerView)finder.findRequiredView(source, R.id.recycler_view_tunnel, "field 'recyclerViewTunnel'"));
    target.rlTunnel = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_tunnel, "field 'rlTunnel'"));
    view = finder.findRequiredView(source, R.id.iv_add_bridge, "field 'ivAddBridge' and method 'onViewClicked'");
    target.ivAddBridge = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewBridge = ((RecyclerView)finder.findRequiredView(source, R.id.recycler_view_bridge, "field 'recyclerViewBridge'"));
    target.rlBridge = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_bridge, "field 'rlBridge'"));
    view = finder.findRequiredView(source, R.id.iv_add_road, "field 'ivAddRoad' and method 'onViewClicked'");
    target.ivAddRoad = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_case_record, "field 'ivAddCaseRecord' and method 'onViewClicked'");
    target.ivAddCaseRecord = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewRoad = ((RecyclerView)finder.findRequiredView(source, R.id.recycler_view_road, "field 'recyclerViewRoad'"));
    target.rlRoad = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_road, "field 'rlRoad'"));
    target.layoutCompetition = ((RelativeLayout)finder.findRequiredView(source, R.id.layout_competition, "field 'layoutCompetition'"));
    target.rlCompetition = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_competition, "field 'rlCompetition'"));
    target.tvCaseRecordContent = ((TextView)finder.findRequiredView(source, R.id.tv_case_record_content, "field 'tvCaseRecordContent'"));
    target.tvCaseQualityContent = ((TextView)finder.findRequiredView(source, R.id.tv_case_quality_content, "field 'tvCaseQualityContent'"));
    // The lookup fills the field under its exact name RecyclerViewImage, capital letter included,
    // as declared on the activity.
    target.RecyclerViewImage = ((RecyclerView)finder.findRequiredView(source, R.id.recycler_view_image, "field 'RecyclerViewImage'"));
    target.tvWorkImage = ((TextView)finder.findRequiredView(source, R.id.tv_work_image, "field 'tvWorkImage'"));
    target.stateLayout = ((StateLayout)finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'"));
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.nestedScrollView = ((NestedScrollView)finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"));
  }
  
  /**
   * Sets every field that inject fills back to null, in the same order. It does not touch the
   * click listeners that inject attached to the views.
   */
  public static void reset(WorkRecordActivity target)
  {
    target.swipeRefreshLayout = null;
    target.ivToolbarRight = null;
    target.tvDate = null;
    target.viewShader = null;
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
    target.ivAddCaseRecord = null;
    target.recyclerViewRoad = null;
    target.rlRoad = null;
    target.layoutCompetition = null;
    target.rlCompetition = null;
    target.tvCaseRecordContent = null;
    target.tvCaseQualityContent = null;
    target.RecyclerViewImage = null;
    target.tvWorkImage = null;
    target.stateLayout = null;
    target.rlShare = null;
    target.nestedScrollView = null;
  }
}
