/*
 * Copies references to the activity's views into its fields and clears them again. inject looks up
 * each widget by resource id through the supplied ButterKnife finder, casts it to the field's
 * declared type and assigns it; reset sets the same fields back to null. The activity's onCreate
 * calls ButterKnife.inject after super.onCreate, and the rest of the activity then uses these
 * fields. Every id listed here must therefore exist in the inflated layout before any of that code
 * runs.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

public class WorkLogActivity$$ViewInjector {
  /**
   * findRequiredView is used for each of the twenty-seven fields, so a missing id fails here
   * instead of leaving a null field. The quoted text names the field, so the failure can say which
   * binding was missing. Each cast must match the widget class declared in the layout; otherwise a
   * ClassCastException is thrown at this point. The assignments run in order, so a failure partway
   * leaves the earlier fields set and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenvevel.projectmanager.activitys.worklog.WorkLogActivity target, Object source) {
    target.tvAdd = (TextView) finder.findRequiredView(source, R.id.toolbar_tv_right, "field 'tvAdd'");
    target.tvCalendar = (TextView) finder.findRequiredView(source, R.id.tv_data_work_log_title, "field 'tvCalendar'");
    target.rvDate = (RecyclerView) finder.findRequiredView(source, R.id.rv_data_work_log, "field 'rvDate'");
    target.stateLayout = (StateLayout) finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.weatherIv = (ImageView) finder.findRequiredView(source, R.id.iv_weather_work_log, "field 'weatherIv'");
    target.weatherTv = (TextView) finder.findRequiredView(source, R.id.tv_weather_work_log, "field 'weatherTv'");
    target.loactionTv = (TextView) finder.findRequiredView(source, R.id.tv_location_work_log, "field 'loactionTv'");
    target.windTv = (TextView) finder.findRequiredView(source, R.id.tv_wind_work_log, "field 'windTv'");
    target.temperatureTv = (TextView) finder.findRequiredView(source, R.id.tv_tem_work_log, "field 'temperatureTv'");
    target.timeTv = (TextView) finder.findRequiredView(source, R.id.tv_data_work_log_content, "field 'timeTv'");
    target.ivUpdata = (ImageView) finder.findRequiredView(source, R.id.iv_updata_work_log, "field 'ivUpdata'");
    target.emergencyTv = (TextView) finder.findRequiredView(source, R.id.emergency_tv, "field 'emergencyTv'");
    target.tvIndicatorSd = (TextView) finder.findRequiredView(source, R.id.tv_indicator_sd, "field 'tvIndicatorSd'");
    target.tvIndicatorQl = (TextView) finder.findRequiredView(source, R.id.tv_indicator_ql, "field 'tvIndicatorQl'");
    target.tvIndicatorLj = (TextView) finder.findRequiredView(source, R.id.tv_indicator_lj, "field 'tvIndicatorLj'");
    target.frameLayout = (FrameLayout) finder.findRequiredView(source, R.id.frame_work_log, "field 'frameLayout'");
    target.productTv = (TextView) finder.findRequiredView(source, R.id.tv_product_work_log, "field 'productTv'");
    target.technologyTv = (TextView) finder.findRequiredView(source, R.id.tv_technology_work_log, "field 'technologyTv'");
    target.recorderTv = (TextView) finder.findRequiredView(source, R.id.tv_recorder, "field 'recorderTv'");
    // imageLayout is the container of the four image views bound next; the activity hides it as a
    // whole when a log has no pictures.
    target.imageLayout = (ConstraintLayout) finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLog1 = (ImageView) finder.findRequiredView(source, R.id.image_log1, "field 'imageLog1'");
    target.imageLog2 = (ImageView) finder.findRequiredView(source, R.id.image_log2, "field 'imageLog2'");
    target.imageLog3 = (ImageView) finder.findRequiredView(source, R.id.image_log3, "field 'imageLog3'");
    target.imageLog4 = (ImageView) finder.findRequiredView(source, R.id.image_log4, "field 'imageLog4'");
    target.btnModifyRecord = (LinearLayout) finder.findRequiredView(source, R.id.btn_modify_record, "field 'btnModifyRecord'");
    target.layoutCard = (FrameLayout) finder.findRequiredView(source, R.id.layout_log_card, "field 'layoutCard'");
    target.rlShare = (RelativeLayout) finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
  }

  /**
   * Nulls the same twenty-seven fields that inject fills, in the same order, so the activity stops
   * holding its views. Any code that reads these fields afterwards sees null.
   */
  public static void reset(com.zenvevel.projectmanager.activitys.worklog.WorkLogActivity target) {
    target.tvAdd = null;
    target.tvCalendar = null;
    target.rvDate = null;
    target.stateLayout = null;
    target.weatherIv = null;
    target.weatherTv = null;
    target.loactionTv = null;
    target.windTv = null;
    target.temperatureTv = null;
    target.timeTv = null;
    target.ivUpdata = null;
    target.emergencyTv = null;
    target.tvIndicatorSd = null;
    target.tvIndicatorQl = null;
    target.tvIndicatorLj = null;
    target.frameLayout = null;
    target.productTv = null;
    target.technologyTv = null;
    target.recorderTv = null;
    target.imageLayout = null;
    target.imageLog1 = null;
    target.imageLog2 = null;
    target.imageLog3 = null;
    target.imageLog4 = null;
    target.btnModifyRecord = null;
    target.layoutCard = null;
    target.rlShare = null;
  }
}
